/*
 * Groups a labelled list of PriceDetailsEntity charges and sums them up as one PriceDetailsEntity
 * row. getPriceDetails and getPredictPrice both build that row from the label, the summed charge
 * amounts and the group Count, then set its Unit and set ItemType to 0. getPredictPrice also
 * writes a min-to-max range taken from the positive charges. ChargeList may be null until it is
 * set or until getChargeList creates it, and each summing method treats null as empty.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.R;
import com.base.app.core.util.HsUtil;
import com.custom.util.BigDecimalUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 费用详情
 */
public class PriceGroupEntity implements Serializable {
	private String Label;												//标签
	private List<PriceDetailsEntity> ChargeList;						//费用详情
	private int Count;
	private int Unit;

	/**
	 * Count and Unit stay 0, so a summary row from getPriceDetails is per-unit with count 0 until
	 * setCount is called.
	 */
	public PriceGroupEntity(String Label) {
		this.Label = Label;
		this.Unit = 0;
	}

	public PriceGroupEntity(String Label, int Count) {
		this.Label = Label;
		this.Count = Count;
		this.Unit = 0;
	}


	public PriceGroupEntity(String Label, int Count, int Unit) {
		this.Label = Label;
		this.Count = Count;
		this.Unit = Unit;
	}

	public PriceDetailsEntity getPriceDetails() {
		// The amount is getTotalPrice, a plain sum that ignores each charge's count.
		PriceDetailsEntity priceDetailsEntity = new PriceDetailsEntity(Label, getTotalPrice(), Count);
		priceDetailsEntity.setDescription(HsUtil.showPriceToStr(priceDetailsEntity.getAmount()));
		priceDetailsEntity.setDescription(HsUtil.showPriceToStr(true, priceDetailsEntity.getAmount(), true));
		priceDetailsEntity.setUnit(Unit);
		priceDetailsEntity.setItemType(0);
		return priceDetailsEntity;
	}

	public PriceDetailsEntity getPredictPrice() {
		PriceDetailsEntity priceDetailsEntity = new PriceDetailsEntity(Label, getTotalPrice(), Count);
		priceDetailsEntity.setUnit(Unit);
		// Both calls rebuild the filtered list of positive charges and pass the summary row
		// alongside it.
		double min = StrUtil.min(getPredictPrcieList(), priceDetailsEntity).getAmount();
		double max = StrUtil.max(getPredictPrcieList(), priceDetailsEntity).getAmount();

		// Two different positive bounds give a range such as 100 ~ 150, and a single positive
		// bound shows alone. If neither bound is positive, the currency symbol is followed by --.
		if (min > 0 && max > 0 && min != max) {
			priceDetailsEntity.setDescription(HsUtil.showPriceToStr(min) + " ~ " + HsUtil.showPriceToStr(max));
		} else if (min > 0) {
			priceDetailsEntity.setDescription(HsUtil.showPriceToStr(min));
		} else if (max > 0) {
			priceDetailsEntity.setDescription(HsUtil.showPriceToStr(max));
		} else {
			priceDetailsEntity.setDescription(SPUtil.getCurrencySymbol() + "--");
		}
		priceDetailsEntity.setUnit(Unit);
		priceDetailsEntity.setItemType(0);
		return priceDetailsEntity;
	}

	/**
	 * Keeps only charges above 0, so zero and negative rows never enter the range; an empty list
	 * comes back when ChargeList is null or empty.
	 */
	public List<PriceDetailsEntity> getPredictPrcieList() {
		List<PriceDetailsEntity> priceList = new ArrayList<>();
		if (ChargeList != null && ChargeList.size() > 0) {
			for (PriceDetailsEntity priceDetailsEntity : ChargeList) {
				if (priceDetailsEntity.getAmount() > 0) {
					priceList.add(priceDetailsEntity);
				}
			}
		}
		return priceList;
	}

	/**
	 * Multiplies each counted charge by its own count, e.g. 50 x 2 plus 30 x 1 gives 130; a flat
	 * charge adds its amount once.
	 */
	public double getGroupTotalPrice() {
		double totalPrice = 0.0d;
		if (ChargeList != null) {
			for (PriceDetailsEntity priceDetailsEntity : ChargeList) {
				totalPrice = BigDecimalUtils.addDouble(totalPrice, priceDetailsEntity.isUnit() ? BigDecimalUtils.mul(priceDetailsEntity.getAmount(), priceDetailsEntity.getCount()) : priceDetailsEntity.getAmount());
			}
		}
		return totalPrice;
	}

	/**
	 * Each charge counts once, so 50 x 2 plus 30 x 1 gives 80 here but 130 in getGroupTotalPrice.
	 */
	public double getTotalPrice() {
		double totalPrice = 0.0d;
		if (ChargeList != null) {
			for (PriceDetailsEntity priceDetailsEntity : ChargeList) {
				totalPrice = BigDecimalUtils.addDouble(totalPrice, priceDetailsEntity.getAmount());
			}
		}
		return totalPrice;
	}

	/**
	 * Unlike PriceDetailsEntity.getUnit, this returns the quantifier without checking the app
	 * language.
	 */
	public String getUnit() {
		if (Unit == 0) return ResUtils.getStr(R.string.QuantifierPeople);
		if (Unit == 1) return ResUtils.getStr(R.string.Copy);
		if (Unit == 2) return ResUtils.getStr(R.string.QuantifierHotel);
		return "";
	}

	public String getLabel() {
		return Label;
	}

	public void setLabel(String label) {
		Label = label;
	}

	public List<PriceDetailsEntity> getChargeList() {
		if (ChargeList == null) {
			ChargeList = new ArrayList<>();
		}
		return ChargeList;
	}

	public void setChargeList(List<PriceDetailsEntity> chargeList) {
		ChargeList = chargeList;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}

	public void setUnit(int unit) {
		Unit = unit;
	}
}
