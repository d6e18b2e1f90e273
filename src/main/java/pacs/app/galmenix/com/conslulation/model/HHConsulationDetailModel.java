package pacs.app.galmenix.com.conslulation.model;

import java.io.Serializable;

/**
 * The detail reply of one consultation.
 */
public class HHConsulationDetailModel implements Serializable {
    /**
     * The order with its messages, video mode, video time and rating.
     */
    public HHConsulationModel order;
}
