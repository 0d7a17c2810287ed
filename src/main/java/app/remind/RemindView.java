package app.remind;

import com.base.app.core.model.entity.remind.RemindResult;
import com.base.app.core.model.entity.standard.TravelStandardResult;

import java.util.List;

import mvp.BaseView;

public interface RemindView extends BaseView {
	void showSelection(boolean isCard, List replaceList, List remindItems);

	void showRemindResult(RemindResult result);
	void showGroups(List replaceList, List remindItems);
	void showStandard(TravelStandardResult result);
	void showMessage(String result);
	void showRemindItems(List items);
	/**
	 * Returns whether the input for the given button and reason is accepted.
	 */
	boolean verifyInput(int button, String reason);
}
