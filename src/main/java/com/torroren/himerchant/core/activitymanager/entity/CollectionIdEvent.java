package com.torroren.himerchant.core.activitymanager.entity;

/**
 * Message carrying one option id, the id of its attribute, and whether that option was added or
 * removed.
 */
public class CollectionIdEvent {
    public String id;
    public String attributeId;
    public String opera;//remove，add

    public CollectionIdEvent(String id, String attributeId, String opera) {
        this.id = id;
        this.attributeId = attributeId;
        this.opera = opera;
    }
}
