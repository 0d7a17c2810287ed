package contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Missing from the tree; written from its implementers (BottomNextStepView, BottomNextStepNewView)
 * and its caller (BottomSheetNewView.setBottomDetailsView): a bottom price bar that hands its
 * details row and arrow to the bottom sheet, and lets it listen for taps that toggle the details.
 */
public interface BottomDetailsProvider {

    LinearLayout getLlExtend();

    ImageView getIvExtend();

    void setExtendDetailListener(View.OnClickListener listener);
}
