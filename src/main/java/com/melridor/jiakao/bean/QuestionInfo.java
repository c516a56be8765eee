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
    private int answer;
    private int radioIndex;
    private String explains;
    private int degree;
    private String url;
    private String videoUrl;
    private List<Audio> audioList = new ArrayList<>();

    // Client state while answering (not sent by the server).
    private boolean finishAnswer;
    private boolean chooseResult;
    private int errorAnswer;
    private int rightAnswer;
    private ArrayList<Integer> rightList = new ArrayList<>();
    private ArrayList<Integer> resultList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getItem1() {
        return item1;
    }

    public void setItem1(String item1) {
        this.item1 = item1;
    }

    public String getItem2() {
        return item2;
    }

    public void setItem2(String item2) {
        this.item2 = item2;
    }

    public String getItem3() {
        return item3;
    }

    public void setItem3(String item3) {
        this.item3 = item3;
    }

    public String getItem4() {
        return item4;
    }

    public void setItem4(String item4) {
        this.item4 = item4;
    }

    public String getExtquestion() {
        return extquestion;
    }

    public void setExtquestion(String extquestion) {
        this.extquestion = extquestion;
    }

    public String getExtitem1() {
        return extitem1;
    }

    public void setExtitem1(String extitem1) {
        this.extitem1 = extitem1;
    }

    public String getExtitem2() {
        return extitem2;
    }

    public void setExtitem2(String extitem2) {
        this.extitem2 = extitem2;
    }

    public String getExtitem3() {
        return extitem3;
    }

    public void setExtitem3(String extitem3) {
        this.extitem3 = extitem3;
    }

    public String getExtitem4() {
        return extitem4;
    }

    public void setExtitem4(String extitem4) {
        this.extitem4 = extitem4;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getRadioIndex() {
        return radioIndex;
    }

    public void setRadioIndex(int radioIndex) {
        this.radioIndex = radioIndex;
    }

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<Audio> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<Audio> audioList) {
        this.audioList = audioList;
    }

    public boolean isFinishAnswer() {
        return finishAnswer;
    }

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

    public void setRightList(ArrayList<Integer> rightList) {
        this.rightList = rightList;
    }

    public ArrayList<Integer> getResultList() {
        return resultList;
    }

    public void setResultList(ArrayList<Integer> resultList) {
        this.resultList = resultList;
    }

    /**
     * A recorded explanation: id (the voice, kept by Utils.setJd), name, url.
     */
    public static class Audio implements Serializable {
        private int id;
        private String name;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
