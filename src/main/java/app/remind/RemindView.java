/*
 * View contract extending IBaseView with setters for traveler selections and groups, remind
 * results, travel standards, messages and per-room hotel guests, plus one input check.
 */
package app.remind;

import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity;
import com.base.app.core.model.entity.remind.RemindResult;
import com.base.app.core.model.entity.standard.TravelStandardResult;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.List;

import com.lib.app.core.base.activity.view.IBaseView;

public interface RemindView extends IBaseView {
	void showSelection(boolean isCard, List<TravelerEntity> replaceList, List<TravelerEntity> remindItems);

	void showRemindResult(RemindResult result);
	void showGroups(List<TravelerEntity> replaceList, List<TravelerEntity> remindItems);
	void showStandard(TravelStandardResult result);
	void showMessage(String result);
	void showRemindItems(List<HotelGuestByRoomEntity> items);
	/**
	 * Unlike the other members it returns a value: a boolean computed by the implementer from a
	 * button code and a reason string.
	 */
	boolean verifyInput(int button, String reason);
}
