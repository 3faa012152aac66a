/*
 * Plain holder for one channel record shown in the home page dialog, with every field kept as a
 * String and exposed through a matching getter and setter. Nothing is computed or checked here:
 * numeric and coded values such as port, coordinates and type codes stay as text, so callers must
 * parse them or compare them as strings.
 */
package com.welnerix.appraisal_assistant.entitys;

/**
 * 主页dialog返回channelmodel实体
 */
public class ChannelEntity {
    private String ID;              //项目编号的地址唯一码
    private String DevPubID;        //项目房号的唯一码
    private String ResType;         //固定0
    private String Nickname;        //项目别名
    private String ChanPubID;       //项目房号
    private String Alive;           //写死1
    private String CorpID;          //项目地址
    private String Model;           //也是项目地址
    private String Owner;           //项目域名
    private String CivilCode;       //项目唯一编码
    private String Address;         //项目地址
    /**
     * Compared as text: "1" and "0", not integers; null or any other value matches neither.
     */
    private String Parental;        //1表示有摄像机，0表示无摄像机
    private String ParentId;        //空
    private String IP;              //项目ip地址
    /**
     * Held as text, so it must be parsed before it is used as a number; an empty or non-numeric
     * value fails that parse.
     */
    private String Port;            //访问的端口号
    /**
     * Longitude and latitude are strings as well; convert them to numbers before any distance or
     * map calculation.
     */
    private String Longitude;       //项目的经度
    private String Latitude;        //项目的纬度
    private String Altitude;        //写死0
    /**
     * Type codes stay strings, so a check for type 2 must compare with "2".
     */
    private String PTZType;         //云台类型 1=固定枪机，2=固定摄像机带云台，3=带红外固定枪机，4=带球机 5=带手机
    private String RoomType;        //成像类型 1=成像鱼眼
    private String DirectionType;   //大华用到的字段，用于ios判断是固定枪机还是球机，其余写死1
    private String StreamType;      //海康返回字段，限制用户访问时候分辩率（HD,720P,1080P） 当为nvr的时候需要
    private String ChanRtspUrl;     //主码流访问地址
    private String RealRtspUrl;     //子码流访问地址
    /**
     * For a value such as "10,20,30,40", splitting on commas gives x 10, y 20, width 30, height
     * 40; fewer than four parts leaves the box incomplete.
     */
    private String DMarker;         //draw_alarm_x,draw_alarm_y,draw_alarm_w,draw_alarm_h,
                                        // 4个值用逗号分隔提供客户端绘制原来画的红框。
    private String UpdateTime;      //空

    /**
     * The videoname argument is never stored; every field starts null until its setter is called.
     */
    public ChannelEntity(String videoname) {
    }

    public String getID() {
        return ID;
    }

    /**
     * This setter, and those for IP, PTZType and DMarker, need this. because the parameter has the
     * field's own name; the other setters take a lowercased parameter and assign the field
     * directly.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDevPubID() {
        return DevPubID;
    }

    public void setDevPubID(String devPubID) {
        DevPubID = devPubID;
    }

    public String getResType() {
        return ResType;
    }

    public void setResType(String resType) {
        ResType = resType;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getChanPubID() {
        return ChanPubID;
    }

    public void setChanPubID(String chanPubID) {
        ChanPubID = chanPubID;
    }

    public String getAlive() {
        return Alive;
    }

    public void setAlive(String alive) {
        Alive = alive;
    }

    public String getCorpID() {
        return CorpID;
    }

    public void setCorpID(String corpID) {
        CorpID = corpID;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getOwner() {
        return Owner;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public String getCivilCode() {
        return CivilCode;
    }

    public void setCivilCode(String civilCode) {
        CivilCode = civilCode;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getParental() {
        return Parental;
    }

    public void setParental(String parental) {
        Parental = parental;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getPort() {
        return Port;
    }

    public void setPort(String port) {
        Port = port;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getAltitude() {
        return Altitude;
    }

    public void setAltitude(String altitude) {
        Altitude = altitude;
    }

    public String getPTZType() {
        return PTZType;
    }

    public void setPTZType(String PTZType) {
        this.PTZType = PTZType;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getDirectionType() {
        return DirectionType;
    }

    public void setDirectionType(String directionType) {
        DirectionType = directionType;
    }

    public String getStreamType() {
        return StreamType;
    }

    public void setStreamType(String streamType) {
        StreamType = streamType;
    }

    /**
     * Getters return the stored reference as is, which is null when it was never set.
     */
    public String getChanRtspUrl() {
        return ChanRtspUrl;
    }

    public void setChanRtspUrl(String chanRtspUrl) {
        ChanRtspUrl = chanRtspUrl;
    }

    public String getRealRtspUrl() {
        return RealRtspUrl;
    }

    public void setRealRtspUrl(String realRtspUrl) {
        RealRtspUrl = realRtspUrl;
    }

    public String getDMarker() {
        return DMarker;
    }

    public void setDMarker(String DMarker) {
        this.DMarker = DMarker;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

}
