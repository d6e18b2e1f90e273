package pacs.app.galmenix.com.conslulation.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The doctor's consultations: those he asked for (requests) and those asked of him (responses).
 */
public class HHConsulationListModel implements Serializable {
    /**
     * Either list may be left null; convertLists2VMS turns a null list into an empty one.
     */
    public ArrayList<HHConsulationModel> requestOrderList;
    public ArrayList<HHConsulationModel> responseOrderList;
}
