package pacs.app.galmenix.com.user.viewModel;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;

/**
 * What the user header shows of a doctor: photo, name and hospital.
 */
public class HHUserViewModel {
    public String mIconUrl;
    public String mName;
    public String mHospital;

    public HHUserViewModel(HHDoctorInfo info) {
        // info is read once here; later changes to it do not show.
        mIconUrl = info.SqureUrl();
        mName = info.name;
        mHospital = info.hospital;
    }
}
