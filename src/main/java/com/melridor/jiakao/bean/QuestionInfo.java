/*
 * Combines the server's question fields, set only by JSON parsing since they have no setters, with
 * per-question answering state. The client changes that state through setters and the two live
 * lists. QuestionAdapter.colorOf reads chooseResult, then finishAnswer, to colour the answer
 * sheet. Being Serializable, a question carries both the server fields and that state when
 * serialized.
 */
package com.melridor.jiakao.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A question from GET questions. type: 0 judge, 1 single, 2 multiple choice; answer: bit mask
 * (16 = A, 32 = B, 64 = C, 128 = D); radioIndex: index of the right option (types 0 and 1);
 * url: picture, videoUrl: video, audioList: recorded explanations.
 */
public class QuestionInfo implements Serializable {
    private int id;
    private int type;
    private String question;
    private String item1;
    private String item2;
    private String item3;
    private String item4;
    private String extquestion;
    private String extitem1;
    private String extitem2;
    private String extitem3;
    private String extitem4;
    /**
     * Bits combine for multiple choice: 48 = 16 + 32 means A and B, while 16 alone means A only.
     */
    private int answer;
    private int radioIndex;
    private String explains;
    private int degree;
    private String url;
    private String videoUrl;
    /**
     * Starts as an empty list, so a question whose JSON has no audio key still returns a non-null
     * list.
     */
    private List<Audio> audioList = new ArrayList<>();

    // Client state while answering (not sent by the server).
    private boolean finishAnswer;
    /**
     * Checked before finishAnswer by QuestionAdapter.colorOf; true gives green whatever
     * finishAnswer holds.
     */
    private boolean chooseResult;
    private int errorAnswer;
    private int rightAnswer;
    /**
     * Both lists start empty and their getters return them without a copy, so callers fill and
     * clear them in place.
     */
    private ArrayList<Integer> rightList = new ArrayList<>();
    private ArrayList<Integer> resultList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getQuestion() {
        return question;
    }

    public String getItem1() {
        return item1;
    }

    public String getItem2() {
        return item2;
    }

    public String getItem3() {
        return item3;
    }

    public String getItem4() {
        return item4;
    }

    public String getExtquestion() {
        return extquestion;
    }

    public String getExtitem1() {
        return extitem1;
    }

    public String getExtitem2() {
        return extitem2;
    }

    public String getExtitem3() {
        return extitem3;
    }

    public String getExtitem4() {
        return extitem4;
    }

    public int getAnswer() {
        return answer;
    }

    public int getRadioIndex() {
        return radioIndex;
    }

    public String getExplains() {
        return explains;
    }

    public int getDegree() {
        return degree;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<Audio> getAudioList() {
        return audioList;
    }

    public boolean isFinishAnswer() {
        return finishAnswer;
    }

    /**
     * Without this flag a wrong answer stays grey on the answer sheet, since colorOf shows red
     * only when finishAnswer is true and chooseResult is false.
     */
    public void setFinishAnswer(boolean finishAnswer) {
        this.finishAnswer = finishAnswer;
    }

    public boolean isChooseResult() {
        return chooseResult;
    }

    public void setChooseResult(boolean chooseResult) {
        this.chooseResult = chooseResult;
    }

    public int getErrorAnswer() {
        return errorAnswer;
    }

    public void setErrorAnswer(int errorAnswer) {
        this.errorAnswer = errorAnswer;
    }

    public int getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(int rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public ArrayList<Integer> getRightList() {
        return rightList;
    }

    public ArrayList<Integer> getResultList() {
        return resultList;
    }

    /**
     * A recorded explanation: id (the voice, kept by Utils.setJd), name, url.
     */
    public static class Audio implements Serializable {
        /**
         * Audio must be Serializable as well, otherwise serializing a QuestionInfo whose audioList
         * holds an Audio throws NotSerializableException.
         */
        private int id;
        private String name;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
