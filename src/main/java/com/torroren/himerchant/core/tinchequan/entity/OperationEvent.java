/*
 * Event object that bundles an operation type string, an id and a Park.RecordsBean, all kept in
 * public fields.
 */
package com.torroren.himerchant.core.tinchequan.entity;

public class OperationEvent {
    public String type;

    public String id;

    public Park.RecordsBean recordsBean;

    public OperationEvent(String type, String id, Park.RecordsBean recordsBean) {
        this.type = type;
        this.id = id;
        this.recordsBean = recordsBean;
    }
}
