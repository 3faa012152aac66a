/*
 * Carries one organization record as plain data: an int ID and ten String fields, each read and
 * written through one getter and setter with no checks.
 */
package com.welnerix.appraisal_assistant.entitys;

/**
 * 组织架构
 */
public class OrganizationEntity {
    /**
     * ID is the only numeric field and defaults to 0, while ParentID is a String, so comparing a
     * parent reference with another record's ID needs a conversion.
     */
    private int ID;

    private String AddTime;
    /**
     * IsDelete is text, not a boolean, so callers compare string values, and null means it was
     * never set.
     */
    private String IsDelete;
    private String UpdateTime;
    private String Name;
    private String ParentID;
    private String GUID;
    /**
     * Both coordinates are kept in one String field; nothing here splits or parses them.
     */
    private String LongitudeAndLatitude;
    private String Description;
    /**
     * ControlUserID and GroupType are also plain Strings, and no allowed values are enforced here.
     */
    private String ControlUserID;
    private String GroupType;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String IsDelete) {
        this.IsDelete = IsDelete;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getLongitudeAndLatitude() {
        return LongitudeAndLatitude;
    }

    public void setLongitudeAndLatitude(String LongitudeAndLatitude) {
        this.LongitudeAndLatitude = LongitudeAndLatitude;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getControlUserID() {
        return ControlUserID;
    }

    public void setControlUserID(String ControlUserID) {
        this.ControlUserID = ControlUserID;
    }

    public String getGroupType() {
        return GroupType;
    }

    public void setGroupType(String GroupType) {
        this.GroupType = GroupType;
    }
}
