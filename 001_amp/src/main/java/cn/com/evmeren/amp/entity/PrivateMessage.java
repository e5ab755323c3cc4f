/*
 * A plain bean that holds one private message as strings, with one getter and one setter per field
 * and no checks or conversion. The controller test shows how the endpoints fill it. Listing
 * returns only messages whose mesOwerId equals the signed-in session's user id. The sender name
 * comes from the session. The read flag and read time change when a message is marked read.
 */
package cn.com.evmeren.amp.entity;

/**
 * 私人消息
 */
public class PrivateMessage {
    /**
     * Set by the service on insert; the controller test reads it back from a listing and sends it
     * to mark that message read.
     */
    private String mesId;
    private String userId;
    private String mesTitle;
    private String mesContent;
    private String mesTypeId;
    private String mesType;
    private String mesLink;
    private String mesParam;
    private String mesOwner;
    /**
     * Matched against the signed-in user id: of three inserted messages, the two carrying that id
     * are listed and the one for "someone-else" is not.
     */
    private String mesOwerId;
    /**
     * The controller test expects every listed message to hold the inserting session's user name
     * here, such as "alice".
     */
    private String mesSerner;
    private String mesSendTime;
    /**
     * Read flag as text: the controller test expects "F" on new messages and "T" after marking
     * read, and it filters on it with readIs.
     */
    private String readIs;
    /**
     * Expected to be non-null once the message has been marked read.
     */
    private String readTime;

    public String getMesId() {
        return mesId;
    }

    public void setMesId(String mesId) {
        this.mesId = mesId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMesTitle() {
        return mesTitle;
    }

    public void setMesTitle(String mesTitle) {
        this.mesTitle = mesTitle;
    }

    public String getMesContent() {
        return mesContent;
    }

    public void setMesContent(String mesContent) {
        this.mesContent = mesContent;
    }

    public String getMesTypeId() {
        return mesTypeId;
    }

    public void setMesTypeId(String mesTypeId) {
        this.mesTypeId = mesTypeId;
    }

    public String getMesType() {
        return mesType;
    }

    public void setMesType(String mesType) {
        this.mesType = mesType;
    }

    public String getMesLink() {
        return mesLink;
    }

    public void setMesLink(String mesLink) {
        this.mesLink = mesLink;
    }

    public String getMesParam() {
        return mesParam;
    }

    public void setMesParam(String mesParam) {
        this.mesParam = mesParam;
    }

    public String getMesOwner() {
        return mesOwner;
    }

    public void setMesOwner(String mesOwner) {
        this.mesOwner = mesOwner;
    }

    public String getMesOwerId() {
        return mesOwerId;
    }

    public void setMesOwerId(String mesOwerId) {
        this.mesOwerId = mesOwerId;
    }

    public String getMesSerner() {
        return mesSerner;
    }

    public void setMesSerner(String mesSerner) {
        this.mesSerner = mesSerner;
    }

    public String getMesSendTime() {
        return mesSendTime;
    }

    public void setMesSendTime(String mesSendTime) {
        this.mesSendTime = mesSendTime;
    }

    public String getReadIs() {
        return readIs;
    }

    public void setReadIs(String readIs) {
        this.readIs = readIs;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }
}
