/*
 * Stand-in for com.zzhoujay.richtext.RichText (zzhoujay's RichText library, no registry package):
 * only the members the app calls, RichText.from(html).into(textView). It hands the HTML on to
 * android.text.Html and makes links tappable; no image loading or other options.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {

    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html == null ? "" : html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
