package pacs.app.galmenix.com.conslulation.viewModel;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.conslulation.model.HHConsulationModel;

/**
 * One row of a consultation list: the order, whether it was asked of the doctor (a response) and
 * whether it is picked.
 */
public class HHConsListViewModel {
    public final HHConsulationModel mModel;
    private final boolean isResponse;
    /**
     * Set by SelectOrderAdapter.setSelected, which keeps one row picked at a time.
     */
    public boolean selected;

    public HHConsListViewModel(HHConsulationModel model, boolean isResponse) {
        mModel = model;
        this.isResponse = isResponse;
    }

    /**
     * A null list gives an empty one.
     */
    public static List<HHConsListViewModel> convertLists2VMS(List<HHConsulationModel> list, boolean isResponse) {
        // Always a new list, so callers can add to it without touching the input.
        List<HHConsListViewModel> viewModels = new ArrayList<>();
        if (list != null) {
            for (HHConsulationModel model : list) {
                viewModels.add(new HHConsListViewModel(model, isResponse));
            }
        }
        return viewModels;
    }

    public String getTitle() {
        return "患者：" + (mModel.patientName == null ? "" : mModel.patientName);
    }

    public String getDesc() {
        // isResponse picks the label: asked of the doctor, or asked by him.
        return (isResponse ? "我接诊的" : "我发起的") + "  订单号：" + mModel.orderid;
    }
}
