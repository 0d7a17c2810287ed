/*
 * Shows a read-only passenger detail screen for one order. The business type and an
 * OrderPsgDetailsBean come from intent extras. initData then sets the title and fills four lists
 * in a fixed order: credentials, basic info, extra (business) info and notification switches. Each
 * list is built as CellItemOrderEntity rows and handed to a CellItemPsgAdapter. That adapter is
 * created lazily and bound to its RecyclerView the first time it is read. The business and notice
 * containers are hidden when their rows come out empty, and the business container also needs
 * travelType 0.
 */
package com.module.unit.melvelin.business.common.order

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkin.DateHelper
import app.util.ResourceHelper.getAppString as ResString
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.traveler.CellItemOrderEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.MaskUtils
import com.lib.app.core.tool.getInt
import com.lib.app.core.tool.getObject
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.business.common.traveler.adapter.CellItemPsgAdapter
import com.module.unit.melvelin.databinding.UActyOrderPsgDetailsBinding

@Route(path = "/order/psg/details")
class OrderPsgDetailsActy : BaseActy<UActyOrderPsgDetailsBinding>(layout.u_acty_order_psg_details) {

    /**
     * Reading this property for the first time creates the adapter and attaches it to rvBasicInfo.
     * Nested scrolling is off, so the list scrolls with its parent instead of on its own. The same
     * pattern repeats for the three adapters below.
     */
    val credentialAdapter: CellItemPsgAdapter by lazy {
        CellItemPsgAdapter(ArrayList()).apply {
            mBinding.rvBasicInfo.layoutManager = LinearLayoutManager(context2)
            mBinding.rvBasicInfo.setHasFixedSize(true)
            mBinding.rvBasicInfo.isNestedScrollingEnabled = false
            mBinding.rvBasicInfo.adapter = this
        }
    }

    /**
     * Bound to rvOtherInfo. loadBasicInfoItems fills this adapter with name-independent contact
     * rows and the travel-card header, not credentialAdapter.
     */
    val frequentTravelerAdapter: CellItemPsgAdapter by lazy {
        CellItemPsgAdapter(ArrayList()).apply {
            mBinding.rvOtherInfo.layoutManager = LinearLayoutManager(context2)
            mBinding.rvOtherInfo.setHasFixedSize(true)
            mBinding.rvOtherInfo.isNestedScrollingEnabled = false
            mBinding.rvOtherInfo.adapter = this
        }
    }

    /**
     * Bound to rvBusinessInfo and filled only by loadExtraInfoItems.
     */
    val extraInfoAdapter: CellItemPsgAdapter by lazy {
        CellItemPsgAdapter(ArrayList()).apply {
            mBinding.rvBusinessInfo.layoutManager = LinearLayoutManager(context2)
            mBinding.rvBusinessInfo.setHasFixedSize(true)
            mBinding.rvBusinessInfo.isNestedScrollingEnabled = false
            mBinding.rvBusinessInfo.adapter = this
        }
    }

    /**
     * Bound to rvNoticeInfo and filled only by loadNotificationItems.
     */
    val notificationAdapter: CellItemPsgAdapter by lazy {
        CellItemPsgAdapter(ArrayList()).apply {
            mBinding.rvNoticeInfo.layoutManager = LinearLayoutManager(context2)
            mBinding.rvNoticeInfo.setHasFixedSize(true)
            mBinding.rvNoticeInfo.isNestedScrollingEnabled = false
            mBinding.rvNoticeInfo.adapter = this
        }
    }

    /**
     * When the extra is missing this is -1, which falls to the else branch of updateTitle and
     * matches no branch in loadNotificationItems.
     */
    private val businessType: Int by lazy {
        intent.getInt("businessType", -1)
    }

    /**
     * When the extra is missing an empty bean is used, so every loader still runs and shows mostly
     * blank rows.
     */
    private val passengerInfo: OrderPsgDetailsBean by lazy {
        intent.getObject(
            "OrderPassengerInfo",
            OrderPsgDetailsBean::class.java,
            OrderPsgDetailsBean()
        ) as OrderPsgDetailsBean
    }

    override fun createBinding(): UActyOrderPsgDetailsBinding {
        return UActyOrderPsgDetailsBinding.inflate(layoutInflater)
    }

    /**
     * updateTitle and the loaders only read passengerInfo and businessType, so their order only
     * matters in that each adapter gets its data once.
     */
    override fun initData() {
        updateTitle(passengerInfo.travelType)
        loadCredentials()
        loadBasicInfoItems()
        loadExtraInfoItems()
        loadNotificationItems()
    }

    /**
     * The label depends on businessType, not on the travelType argument. For example, businessType
     * 2 or 21 gives Roomer, 14 gives PassengerVehicle, and -1 or any unlisted value gives
     * Passenger. The label is then combined with travelType by TravelUtils.
     */
    fun updateTitle(travelType: Int) {
        val affiliation = when (businessType) {
            2, 11 -> R.string.Roomer
            1, 6, 12, 13, 16, 19, 10006 -> R.string.PassengerFlight
            10, 14 -> R.string.PassengerVehicle
            -19, 17, 20 -> R.string.Traveler
            21, 22 -> R.string.Roomer
            else -> R.string.Passenger
        }
        mBinding.topBarContainer.setTitle(TravelUtils.getTripTypeWithName(travelType, ResString(affiliation)))
    }

    /**
     * The credential defaults to the bean's own Credential. The name row is always added, even
     * when the credential is null.
     */
    private fun loadCredentials(credential: CredentialEntity? = passengerInfo.Credential) {
        val data: MutableList<CellItemOrderEntity> = mutableListOf()
        data.add(CellItemOrderEntity(1).apply {
            title = ResString(R.string.Name)
            value = passengerInfo.Name
        })

        credential?.let {
            // All credential rows depend on a non-empty number. A credential that has a name but
            // no number adds nothing beyond the name row.
            if (StringUtils.isNotEmpty(it.credentialNo)) {
                data.add(CellItemOrderEntity(5).apply {
                    title = ResString(R.string.IDType)
                    value = it.credentialName
                })

                data.add(CellItemOrderEntity(6).apply {
                    title = ResString(R.string.IDNumber)
                    value = MaskUtils.maskOrBlank(it.credentialNo)
                })

                // A row is added whenever the date string is non-empty. If TravelUtils treats it
                // as a default date, the row is still shown but its value is blank.
                if (StringUtils.isNotEmpty(it.effectiveDate)) {
                    val dateIsEmpty = TravelUtils.isEmptyOrDefaultDate(it.effectiveDate)
                    data.add(CellItemOrderEntity(7).apply {
                        title = ResString(R.string.EffectiveDate)
                        value = if (dateIsEmpty) "" else DateHelper.formatParsedDate(it.effectiveDate)
                    })
                }

                //证件签发国
                if (StringUtils.isNotEmpty(it.nation?.name)) {
                    data.add(CellItemOrderEntity(8).apply {
                        title = ResString(R.string.DocumentSignatory)
                        value = it.nation?.name
                    })
                }
            }
        }

        credentialAdapter.setNewData(data)
    }

    /**
     * Despite the name, these rows go into frequentTravelerAdapter (rvOtherInfo).
     */
    private fun loadBasicInfoItems() {
        val data: MutableList<CellItemOrderEntity> = mutableListOf()
        if (StringUtils.isNotEmpty(passengerInfo.Nation?.name)) {
            data.add(CellItemOrderEntity(14).apply {
                title = ResString(R.string.Nation)
                value = passengerInfo.Nation?.name
            })
        }

        // Whether birthday and gender appear is decided by the bean itself for the current
        // businessType.
        if (passengerInfo.needBirthday(businessType)) {
            data.add(CellItemOrderEntity(9).apply {
                title = ResString(R.string.DateOfBirth)
                value = DateHelper.formatParsedDate(passengerInfo.Birthday)
            })
        }

        if (passengerInfo.needGender(businessType)) {
            data.add(CellItemOrderEntity(10).apply {
                title = ResString(R.string.Gender)
                value = ResString(
                    when (passengerInfo.NewGender) {
                        0 -> R.string.Unknown
                        1 -> R.string.Male
                        else -> R.string.Female
                    }
                )
            })
        }

        // Phone and email rows are always added, even when empty, and their values are passed
        // through MaskUtils.
        data.add(CellItemOrderEntity(11).apply {
            title = ResString(R.string.CellphoneNumber)
            value = MaskUtils.joinMasked(passengerInfo.MobileCountryCode, passengerInfo.Mobile)
        })

        data.add(CellItemOrderEntity(13).apply {
            title = ResString(R.string.Email)
            value = MaskUtils.maskEmail(passengerInfo.Email)
        })
        // A null travelCards list is treated as empty. When cards exist, a title-only row of type
        // 21 is added, and the whole bean is given to the adapter before setNewData.
        if ((passengerInfo.travelCards ?: ArrayList()).isNotEmpty()){
            data.add(CellItemOrderEntity(21).apply {
                title = ResString(R.string.FrequentTravelerCardInformation)
            })
            frequentTravelerAdapter.setOrderPsgDetails(passengerInfo)
        }
        frequentTravelerAdapter.setNewData(data)
    }

    /**
     * staff means UpType 1. Rows are built for every enabled setting, but the filter at the end
     * drops most of them for non-staff travelers.
     */
    fun loadExtraInfoItems() {
        val staff = passengerInfo.UpType == 1
        val displayConfig = passengerInfo.displayConfig
        val fieldSettings = passengerInfo.employeeFieldSettings
        val data = mutableListOf<CellItemOrderEntity>().apply {
            clear()
            // The staff/non-staff row appears only for UpType 1 or 2. Any other UpType skips it.
            if (passengerInfo.UpType == 1 || passengerInfo.UpType == 2) {
                add(CellItemOrderEntity(15).apply {
                    title = ResString(R.string.TravelerType)
                    value = ResString(if (staff) R.string.Staff else R.string.NonStaff)
                })
            }

            if (displayConfig?.isDisplayEmployeeNo == true) {
                add(CellItemOrderEntity(16).apply {
                    title = ResString(R.string.StaffNo)
                    value = passengerInfo.EmployeeNo
                })
            }

            // Cost center has no null-safe default here. When fieldSettings is null the row is
            // simply skipped.
            if (fieldSettings != null && fieldSettings.isDisplayCostCenter) {
                add(CellItemOrderEntity(19).apply {
                    title = ResString(R.string.CostCenter)
                    value = passengerInfo.CostCenter?.name ?: ""
                })
            }

            if (displayConfig?.isDisplayDepartment == true) {
                add(CellItemOrderEntity(17).apply {
                    title = ResString(R.string.Department)
                    value = passengerInfo.Department?.name ?: ""
                })
            }

            if (displayConfig != null && displayConfig.isDisplayBusinessUnit) {
                add(CellItemOrderEntity(18).apply {
                    // The business unit row takes its title from displayConfig rather than a
                    // string resource, with a blank fallback.
                    title = displayConfig.businessUnitTitle ?: ""
                    value = passengerInfo.BusinessUnit?.name ?: ""
                })
            }

            // One type-20 row is added for each displayed extend field. Its value is looked up by
            // the setting's type, so several rows can share entity type 20.
            val extendFields = fieldSettings?.buildExtendFieldSettingsList() ?: mutableListOf()
            extendFields.forEach {
                if (it.isDisplayExtendField) {
                    add(CellItemOrderEntity(20).apply {
                        title = it.extendFieldName
                        value = passengerInfo.getExtendFieldValue(it.type)
                    })
                }
            }
        }.filter { it.apply { isDisplay = staff || it.type == 15 || it.type == 19 }.isDisplay }
        extraInfoAdapter.setNewData(data.toMutableList())
        // The section is shown only when travelType is 0 and at least one row passed the filter.
        mBinding.llBusinessInfo.visibility =
            if (passengerInfo.travelType == 0 && data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun loadNotificationItems() {
        val data = mutableListOf<CellItemOrderEntity>().apply {
            // businessType picks which switches are built. An unlisted type, including -1, leaves
            // the list empty, so the section is hidden.
            when (businessType) {
                2, 11, 14, 10006 -> {
                    // receive only changes the wording between the receive and confirmation
                    // strings. The checked states still come from the confirm flags.
                    val receive = businessType == BusinessOptions.Car

                    add(CellItemOrderEntity(-3).apply {
                        title = ResString(if (receive) R.string.IsSendReceiveSms else R.string.ConfirmSMS)
                        fieldType = 3
                        isChecked = passengerInfo.IsSendConfirmSms
                    })

                    add(CellItemOrderEntity(-6).apply {
                        title = ResString(if (receive) R.string.IsSendReceiveEmail else R.string.ConfirmMail)
                        fieldType = 3
                        isChecked = passengerInfo.IsSendConfirmEmail
                    })
                }
                1, 6, 10, 13, 19 -> {

                    // Booking SMS and mail rows are shown only when businessType equals
                    // BusinessOptions.Flight and the config enables book messages. The ticketing
                    // rows keep the entity's default isDisplay.
                    val display = businessType == BusinessOptions.Flight && passengerInfo.displayConfig?.isDisplayBookMessage == true

                    add(CellItemOrderEntity(-1).apply {
                        title = ResString(R.string.BookingSMS)
                        fieldType = 3
                        isChecked = passengerInfo.IsSendBookSms
                        isDisplay = display
                    })

                    add(CellItemOrderEntity(-2).apply {
                        title = ResString(R.string.TicketingSMS)
                        fieldType = 3
                        isChecked = passengerInfo.IsSendIssuedSms
                    })

                    add(CellItemOrderEntity(-4).apply {
                        title = ResString(R.string.BookingMail)
                        fieldType = 3
                        isChecked = passengerInfo.IsSendBookEmail
                        isDisplay = display
                    })

                    add(CellItemOrderEntity(-5).apply {
                        title = ResString(R.string.TicketingMail)
                        fieldType = 3
                        isChecked = passengerInfo.IsSendIssuedEmail
                    })
                }

                12, 16 -> {

                    // Refund switches reuse the -3 and -6 row types of the confirmation switches,
                    // with refund strings and flags.
                    add(CellItemOrderEntity(-3).apply {
                        title = ResString(R.string.WhetherToSendARefundSuccessfulSMS)
                        fieldType = 3
                        isChecked = passengerInfo.IsSendRefundSms
                    })

                    add(CellItemOrderEntity(-6).apply {
                        title = ResString(R.string.WhetherToSendARefundSuccessfulMail)
                        fieldType = 3
                        isChecked = passengerInfo.IsSendRefundEmail
                    })
                }

                21 -> {

                    // Same rows as the 12/16 branch but with hotel-specific refund strings. Both
                    // branches read the same IsSendRefundSms and IsSendRefundEmail flags.
                    add(CellItemOrderEntity(-3).apply {
                        title = ResString(R.string.HotelIsSendRefundSms)
                        fieldType = 3
                        isChecked = passengerInfo.IsSendRefundSms
                    })

                    add(CellItemOrderEntity(-6).apply {
                        title = ResString(R.string.HotelIsSendRefundEmail)
                        fieldType = 3
                        isChecked = passengerInfo.IsSendRefundEmail
                    })
                }
            }

        }.filter { it.isDisplay }
            .toMutableList()

        // The list handed over here is already filtered by isDisplay, so hidden rows never reach
        // the adapter.
        notificationAdapter.setNewData(data)
        mBinding.llNoticeInfo.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
