/*
 * Stand-in for cn.jiguang.share.android.api.ShareParams (JiGuang JShare SDK, not served by any
 * registry). Written from the callers (ResultActivity sets an image path and the share type;
 * type 2 = image, as in JShare's Platform.SHARE_IMAGE).
 */
package cn.jiguang.share.android.api;

public class ShareParams {

    private String mImagePath;

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public String getImagePath() {
        return mImagePath;
    }

    /** Only image shares are made, so the type is not kept. */
    public void setShareType(int shareType) {
    }
}
