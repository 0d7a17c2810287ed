package com.base.app.core;

public final class R$string {
    /**
     * This is the lowest entry index in this range, 0x04f6 (1270). Every later initialized value
     * is larger, matching its position in name order.
     */
    public static final int GoogleMap=0x7f1304f6; // 0x7f1304f6:string/GoogleMap
    public static final int Greeting=0x7f1304f7; // 0x7f1304f7:string/Greeting
    public static final int Guarantee=0x7f1304f8; // 0x7f1304f8:string/Guarantee
    public static final int Guarantee_1;
    public static final int GuessYouWantToFindIt=0x7f1304fa; // 0x7f1304fa:string/GuessYouWantToFindIt
    public static final int GuestRoom_x;
    public static final int Guests=0x7f1304fc; // 0x7f1304fc:string/Guests
    public static final int Gym=0x7f1304fd; // 0x7f1304fd:string/Gym
    public static final int HKD=0x7f1304fe; // 0x7f1304fe:string/HKD
    public static final int MELVELIN=0x7f1304ff;
    public static final int MELVELINScanningCodeLoginConfirmation=0x7f130500;
    public static final int Handled;
    public static final int HasProblem=0x7f130502; // 0x7f130502:string/HasProblem
    public static final int HasQuitHumanCustomerService;
    public static final int HaveAgreement=0x7f130504; // 0x7f130504:string/HaveAgreement
    public static final int HaveQuestions=0x7f130505; // 0x7f130505:string/HaveQuestions
    public static final int HaveRefund;
    public static final int HaveRescheduled;
    public static final int HelpCenter=0x7f130508; // 0x7f130508:string/HelpCenter
    public static final int HengshunTravelAPP=0x7f130509;
    public static final int HightoLow=0x7f13050a; // 0x7f13050a:string/HightoLow
    public static final int History;
    public static final int HistoryOrHot;
    public static final int HistoryOrLocation;
    public static final int HistoryOrder=0x7f13050e; // 0x7f13050e:string/HistoryOrder
    public static final int HistoryRecord=0x7f13050f; // 0x7f13050f:string/HistoryRecord
    public static final int HoldToSpeak=0x7f130510; // 0x7f130510:string/HoldToSpeak
    public static final int HoldToTalk=0x7f130511; // 0x7f130511:string/HoldToTalk
    public static final int Home;
    public static final int Home_1=0x7f130513; // 0x7f130513:string/Home_1
    public static final int Melvelin=0x7f130514;
    public static final int MelvelinEnterpriseCooperation=0x7f130515;
    public static final int MelvelinEnterpriseCooperationDesc=0x7f130516;
    public static final int MelvelinFWXY;
    public static final int MelvelinGuarantee=0x7f130518;
    public static final int MelvelinLoginPrivacyInfo;
    public static final int MelvelinLoginPrivacyTitle;
    public static final int MelvelinLoginPrivacyValue=0x7f13051b;
    public static final int MelvelinLxd=0x7f13051c;
    public static final int MelvelinPrivacyInfo;
    public static final int MelvelinServiceFee;
    public static final int MelvelinServiceFeeByChange;
    public static final int MelvelinServiceFeeByIssue;
    public static final int MelvelinSuccessDesc=0x7f130521;
    public static final int MelvelinTools;
    public static final int MelvelinUpdateToExperience=0x7f130523;
    public static final int MelvelinYSZC;
    public static final int Hot;
    public static final int HotChina=0x7f130526; // 0x7f130526:string/HotChina
    /**
     * Hot_1 (0x0527) follows HotChina (0x0526) because '_' (0x5F) sorts above every uppercase
     * letter, including 'C'.
     */
    public static final int Hot_1=0x7f130527; // 0x7f130527:string/Hot_1
    public static final int Hotel;
    public static final int HotelAddress=0x7f130529; // 0x7f130529:string/HotelAddress
    public static final int HotelBedNeeds=0x7f13052a; // 0x7f13052a:string/HotelBedNeeds
    public static final int HotelBookPermission=0x7f13052b; // 0x7f13052b:string/HotelBookPermission
    public static final int HotelBookWarn=0x7f13052c; // 0x7f13052c:string/HotelBookWarn
    public static final int HotelBookWarn_1=0x7f13052d; // 0x7f13052d:string/HotelBookWarn_1
    public static final int HotelChargeByPersonCountTip_x;
    public static final int HotelChargeback;
    public static final int HotelCheckInInfo=0x7f130530; // 0x7f130530:string/HotelCheckInInfo
    public static final int HotelCheckInPost_x=0x7f130531; // 0x7f130531:string/HotelCheckInPost_x
    public static final int HotelCheckOutBefore_x=0x7f130532; // 0x7f130532:string/HotelCheckOutBefore_x
    public static final int HotelConfirmEmailChineseOrEnglish;
    public static final int HotelConfirmNumber;
    public static final int HotelConfirmSMSChineseOrEnglish=0x7f130535; // 0x7f130535:string/HotelConfirmSMSChineseOrEnglish
    public static final int HotelConsumptionInEachCity=0x7f130536; // 0x7f130536:string/HotelConsumptionInEachCity
    public static final int HotelDes;
    public static final int HotelDetails;
    public static final int HotelDimension=0x7f130539; // 0x7f130539:string/HotelDimension
    public static final int HotelFeature=0x7f13053a; // 0x7f13053a:string/HotelFeature
    public static final int HotelGeneral=0x7f13053b; // 0x7f13053b:string/HotelGeneral
    public static final int HotelGroupMembership;
    public static final int HotelGroupMembershipCard=0x7f13053d; // 0x7f13053d:string/HotelGroupMembershipCard
    public static final int HotelGroupMembershipCardBind=0x7f13053e; // 0x7f13053e:string/HotelGroupMembershipCardBind
    public static final int HotelGroupMembershipCardDetails=0x7f13053f; // 0x7f13053f:string/HotelGroupMembershipCardDetails
    public static final int HotelGroupMembershipCardInfo=0x7f130540; // 0x7f130540:string/HotelGroupMembershipCardInfo
    public static final int HotelGroupMembershipCard_1=0x7f130541; // 0x7f130541:string/HotelGroupMembershipCard_1
    public static final int HotelIntroduction=0x7f130542; // 0x7f130542:string/HotelIntroduction
    public static final int HotelInvoiceExplain=0x7f130543; // 0x7f130543:string/HotelInvoiceExplain
    public static final int HotelIsSendRefundEmail;
    public static final int HotelIsSendRefundSms;
    public static final int HotelLatestRoomPrice=0x7f130546; // 0x7f130546:string/HotelLatestRoomPrice
    public static final int HotelMemberCardDesc=0x7f130547; // 0x7f130547:string/HotelMemberCardDesc
    public static final int HotelName=0x7f130548; // 0x7f130548:string/HotelName
    public static final int HotelNight=0x7f130549; // 0x7f130549:string/HotelNight
    public static final int HotelOtherNeeds=0x7f13054a; // 0x7f13054a:string/HotelOtherNeeds
    public static final int HotelPayInStore;
    public static final int HotelPriorityContact=0x7f13054c; // 0x7f13054c:string/HotelPriorityContact
    public static final int HotelPromptIsMorning;
    public static final int HotelRC=0x7f13054e; // 0x7f13054e:string/HotelRC
    public static final int HotelRank=0x7f13054f; // 0x7f13054f:string/HotelRank
    public static final int HotelRating=0x7f130550; // 0x7f130550:string/HotelRating
    public static final int HotelReasonCodeDistribution=0x7f130551; // 0x7f130551:string/HotelReasonCodeDistribution
    public static final int HotelRefundGuestTitle;
    public static final int HotelRefundInformation=0x7f130553; // 0x7f130553:string/HotelRefundInformation
    public static final int HotelRefundRoomNight_x_x;
    public static final int HotelReservationAuthority=0x7f130555; // 0x7f130555:string/HotelReservationAuthority
    public static final int HotelRestaurant=0x7f130556; // 0x7f130556:string/HotelRestaurant
    public static final int HotelRoomNumber=0x7f130557; // 0x7f130557:string/HotelRoomNumber
    public static final int HotelRoomRemarkInputTip=0x7f130558; // 0x7f130558:string/HotelRoomRemarkInputTip
    public static final int HotelSelectChargebackGuest=0x7f130559; // 0x7f130559:string/HotelSelectChargebackGuest
    public static final int HotelService=0x7f13055a; // 0x7f13055a:string/HotelService
    public static final int HotelServicePreferences=0x7f13055b; // 0x7f13055b:string/HotelServicePreferences
    public static final int HotelServicePreferences_1;
    public static final int HotelSpecialNeeds;
    public static final int HotelSpecialNeedsEditHint=0x7f13055e; // 0x7f13055e:string/HotelSpecialNeedsEditHint
    public static final int HotelSpecialNeedsExplain=0x7f13055f; // 0x7f13055f:string/HotelSpecialNeedsExplain
    public static final int HotelTotalAmount=0x7f130560; // 0x7f130560:string/HotelTotalAmount
    /**
     * Hotel_x (0x0561) falls between HotelTotalAmount (0x0560) and Hotels (0x0562). That is
     * because '_' (0x5F) sorts above 'T' (0x54) and below 's' (0x73).
     */
    public static final int Hotel_x=0x7f130561; // 0x7f130561:string/Hotel_x
    public static final int Hotels=0x7f130562; // 0x7f130562:string/Hotels
    public static final int HowSoonWillYouNeedTheCarAfterLanding=0x7f130563; // 0x7f130563:string/HowSoonWillYouNeedTheCarAfterLanding
    public static final int HowToUseTip=0x7f130564; // 0x7f130564:string/HowToUseTip
    public static final int HsTravelerExplainContext=0x7f130565; // 0x7f130565:string/HsTravelerExplainContext
    public static final int HsTravelerExplainTitle;
    public static final int IAm=0x7f130567; // 0x7f130567:string/IAm
    /**
     * ID (0x0568) comes just before IDCard (0x0569) because a name that is a prefix of a longer
     * one sorts first.
     */
    public static final int ID=0x7f130568; // 0x7f130568:string/ID
    public static final int IDCard=0x7f130569; // 0x7f130569:string/IDCard
    public static final int IDCardFormatIsIncorrect;
    public static final int IDNoVerify=0x7f13056b; // 0x7f13056b:string/IDNoVerify
    public static final int IDNumber;
    public static final int IDType;
    public static final int IGotIt;
    public static final int IHaveReadAndAgree=0x7f13056f; // 0x7f13056f:string/IHaveReadAndAgree
    public static final int IHaveReadAndAgreeToTheFollowingAgreement=0x7f130570; // 0x7f130570:string/IHaveReadAndAgreeToTheFollowingAgreement
    public static final int IHaveReadAndAgree_x;
    public static final int IdNameMatchTip;
    /**
     * IfTheApproverIsInconsistent (0x0573) comes after IHaveReadAndAgreeToTheFollowingAgreement
     * (0x0570). Uppercase 'H' (0x48) sorts below lowercase 'f' (0x66), so every "IH..." name comes
     * before every "If..." name.
     */
    public static final int IfTheApproverIsInconsistent=0x7f130573; // 0x7f130573:string/IfTheApproverIsInconsistent
    public static final int IfTheRemainingSeats=0x7f130574; // 0x7f130574:string/IfTheRemainingSeats
    public static final int IfTheTicketHasBeenIssuedTheLossMustBeBorneByTheOwner;
    public static final int IfYouCheckThisOption=0x7f130576; // 0x7f130576:string/IfYouCheckThisOption
    public static final int IfYouHaveAnyQuestions=0x7f130577; // 0x7f130577:string/IfYouHaveAnyQuestions
    public static final int IfYouHaveAnyQuestionsPleaseContactYourBusinessConsultant=0x7f130578; // 0x7f130578:string/IfYouHaveAnyQuestionsPleaseContactYourBusinessConsultant
    public static final int IfYouNeedToNarrowTheScopePleaseEnterMoreConditions=0x7f130579; // 0x7f130579:string/IfYouNeedToNarrowTheScopePleaseEnterMoreConditions
    public static final int ImageAndFileCannotSelectTogether=0x7f13057a; // 0x7f13057a:string/ImageAndFileCannotSelectTogether
    public static final int Import=0x7f13057b; // 0x7f13057b:string/Import
    public static final int ImportBusiness=0x7f13057c; // 0x7f13057c:string/ImportBusiness
    public static final int ImportFailed;
    public static final int ImportFromFrequentTraveler=0x7f13057e; // 0x7f13057e:string/ImportFromFrequentTraveler
    public static final int ImportSuccess;
    public static final int Import_1=0x7f130580; // 0x7f130580:string/Import_1
    public static final int In=0x7f130581; // 0x7f130581:string/In
    public static final int InPersonRequired=0x7f130582; // 0x7f130582:string/InPersonRequired
    public static final int InTheLocation=0x7f130583; // 0x7f130583:string/InTheLocation
    public static final int InTheTicket=0x7f130584; // 0x7f130584:string/InTheTicket
    public static final int InTrainTransfer;
    public static final int InTravel;
    public static final int IncludingHongKongMacauAndTaiwan=0x7f130587; // 0x7f130587:string/IncludingHongKongMacauAndTaiwan
    public static final int Income;
    public static final int IncomeExpenditure=0x7f130589; // 0x7f130589:string/IncomeExpenditure
    public static final int InconsistentPasswordEnteredTwice;
    public static final int IncorrectFormatOfContactMobileNumber=0x7f13058b; // 0x7f13058b:string/IncorrectFormatOfContactMobileNumber
    public static final int Index_x=0x7f13058c; // 0x7f13058c:string/Index_x
    public static final int Indexs;
    public static final int IndividualOrNonEnterprise=0x7f13058e; // 0x7f13058e:string/IndividualOrNonEnterprise
    public static final int InformationDescription=0x7f13058f; // 0x7f13058f:string/InformationDescription
    public static final int InformationIsIncomplete;
    public static final int InformationVerification=0x7f130591; // 0x7f130591:string/InformationVerification
    public static final int Infrastructure=0x7f130592; // 0x7f130592:string/Infrastructure
    public static final int Initiated;
    public static final int InitiativeEnthusiasmEfficientMeticulousSpecialty=0x7f130594; // 0x7f130594:string/InitiativeEnthusiasmEfficientMeticulousSpecialty
    public static final int InnovativeService;
    public static final int InputBookingPassword;
    public static final int InputBookingPwdTip;
    public static final int InputConfirmPassword;
    public static final int InputHint=0x7f130599; // 0x7f130599:string/InputHint
    public static final int InputInformation=0x7f13059a; // 0x7f13059a:string/InputInformation
    public static final int InputQuestionHint=0x7f13059b; // 0x7f13059b:string/InputQuestionHint
    public static final int InquiryInformationIsInvalid=0x7f13059c; // 0x7f13059c:string/InquiryInformationIsInvalid
    public static final int Install;
    public static final int Instructions=0x7f13059e; // 0x7f13059e:string/Instructions
    public static final int InsufficientRemainingTicketsChooseOtherFlight;
    public static final int InsuranceNotice=0x7f1305a0; // 0x7f1305a0:string/InsuranceNotice
    public static final int Insurers;
    public static final int Integral=0x7f1305a2; // 0x7f1305a2:string/Integral
    public static final int IntegralByMelvelin=0x7f1305a3;
    public static final int IntegralMall=0x7f1305a4; // 0x7f1305a4:string/IntegralMall
    public static final int Integral_1=0x7f1305a5; // 0x7f1305a5:string/Integral_1
    public static final int IntercityCarHailing=0x7f1305a6; // 0x7f1305a6:string/IntercityCarHailing
    public static final int IntergralDeliveryNumber_x=0x7f1305a7; // 0x7f1305a7:string/IntergralDeliveryNumber_x
    public static final int IntergralDescription=0x7f1305a8; // 0x7f1305a8:string/IntergralDescription
    public static final int IntergralRules=0x7f1305a9; // 0x7f1305a9:string/IntergralRules
    public static final int Intergral_x=0x7f1305aa; // 0x7f1305aa:string/Intergral_x
    public static final int InternalProcurement=0x7f1305ab; // 0x7f1305ab:string/InternalProcurement
    public static final int International;
    public static final int InternationalHotelOrderConfirmation=0x7f1305ad; // 0x7f1305ad:string/InternationalHotelOrderConfirmation
    public static final int InternationalHotelOrders;
    public static final int InternationalHotel_1;
    public static final int InternationalRegion=0x7f1305b0; // 0x7f1305b0:string/InternationalRegion
    public static final int InternationalRegion_1=0x7f1305b1; // 0x7f1305b1:string/InternationalRegion_1
    public static final int Internet=0x7f1305b2; // 0x7f1305b2:string/Internet
    public static final int Interval_x;
    public static final int IntlDestination;
    public static final int IntlFlightEnquiry;
    public static final int IntlFlightEnquiryService=0x7f1305b6; // 0x7f1305b6:string/IntlFlightEnquiryService
    public static final int IntlFlightEnquiryServiceDesc=0x7f1305b7; // 0x7f1305b7:string/IntlFlightEnquiryServiceDesc
    public static final int IntlFlightOrder;
    public static final int IntlFlightRank=0x7f1305b9; // 0x7f1305b9:string/IntlFlightRank
    public static final int IntlFlights;
    public static final int IntlFlightsChange;
    public static final int IntlFlightsOrderConfirmation;
    public static final int IntlFlightsRefund;
    public static final int IntlFlights_1;
    public static final int IntlHotel;
    public static final int IntlHotelReservationAuthority=0x7f1305c0; // 0x7f1305c0:string/IntlHotelReservationAuthority
    public static final int Intl_1;
    public static final int Invalid=0x7f1305c2; // 0x7f1305c2:string/Invalid
    public static final int Inventory_x=0x7f1305c3; // 0x7f1305c3:string/Inventory_x
    public static final int InvitationOtherType=0x7f1305c4; // 0x7f1305c4:string/InvitationOtherType
    public static final int InvitationStaff=0x7f1305c5; // 0x7f1305c5:string/InvitationStaff
    public static final int InviteEmployeesToJoin=0x7f1305c6; // 0x7f1305c6:string/InviteEmployeesToJoin
    public static final int Invitee=0x7f1305c7; // 0x7f1305c7:string/Invitee
    public static final int Invoice;
    public static final int InvoiceAmount=0x7f1305c9; // 0x7f1305c9:string/InvoiceAmount
    public static final int InvoiceAmount_1=0x7f1305ca; // 0x7f1305ca:string/InvoiceAmount_1
    public static final int InvoiceCheckGuide=0x7f1305cb; // 0x7f1305cb:string/InvoiceCheckGuide
    public static final int InvoiceContent=0x7f1305cc; // 0x7f1305cc:string/InvoiceContent
    public static final int InvoiceDetailsCount_x=0x7f1305cd; // 0x7f1305cd:string/InvoiceDetailsCount_x
    public static final int InvoiceDetais;
    public static final int InvoiceFilling;
    public static final int InvoiceFinished=0x7f1305d0; // 0x7f1305d0:string/InvoiceFinished
    public static final int InvoiceHeader;
    public static final int InvoiceHeaderName;
    public static final int InvoiceHeaderType;
    public static final int InvoiceInformation=0x7f1305d4; // 0x7f1305d4:string/InvoiceInformation
    public static final int InvoiceInst;
    public static final int InvoiceIssuingMustRead=0x7f1305d6; // 0x7f1305d6:string/InvoiceIssuingMustRead
    public static final int InvoiceOperating=0x7f1305d7; // 0x7f1305d7:string/InvoiceOperating
    public static final int InvoiceParagraph;
    public static final int InvoicePreview=0x7f1305d9; // 0x7f1305d9:string/InvoicePreview
    public static final int InvoiceRemarks=0x7f1305da; // 0x7f1305da:string/InvoiceRemarks
    public static final int InvoiceTitleCannotBeAllNumbers=0x7f1305db; // 0x7f1305db:string/InvoiceTitleCannotBeAllNumbers
    public static final int InvoiceTitleCannotEdit=0x7f1305dc; // 0x7f1305dc:string/InvoiceTitleCannotEdit
    public static final int InvoiceTitleFillReminder=0x7f1305dd; // 0x7f1305dd:string/InvoiceTitleFillReminder
    public static final int InvoiceTitleManagement=0x7f1305de; // 0x7f1305de:string/InvoiceTitleManagement
    public static final int InvoiceType;
    public static final int InvoicingStatus=0x7f1305e0; // 0x7f1305e0:string/InvoicingStatus
    public static final int InvoluntaryRefund;
    public static final int InvoluntaryRefundDesc=0x7f1305e2; // 0x7f1305e2:string/InvoluntaryRefundDesc
    public static final int InvoluntaryRefundExplain;
    public static final int InvoluntaryReschedule;
    public static final int InvoluntaryRescheduleDesc=0x7f1305e5; // 0x7f1305e5:string/InvoluntaryRescheduleDesc
    public static final int InvoluntaryRescheduleExplain;
    public static final int IsLoggedIn=0x7f1305e7; // 0x7f1305e7:string/IsLoggedIn
    public static final int IsNotAArrivalCity_x=0x7f1305e8; // 0x7f1305e8:string/IsNotAArrivalCity_x
    public static final int IsNotADepartureCity_x=0x7f1305e9; // 0x7f1305e9:string/IsNotADepartureCity_x
    public static final int IsSendReceiveEmail;
    public static final int IsSendReceiveSms;
    public static final int IssueElectronicInvoice=0x7f1305ec; // 0x7f1305ec:string/IssueElectronicInvoice
    public static final int IssueInvoice=0x7f1305ed; // 0x7f1305ed:string/IssueInvoice
    public static final int IssuedAmount=0x7f1305ee; // 0x7f1305ee:string/IssuedAmount
    public static final int Issuing=0x7f1305ef; // 0x7f1305ef:string/Issuing
    public static final int ItIsNowPastZeroOclock_x;
    public static final int ItineraryInfo_x=0x7f1305f1; // 0x7f1305f1:string/ItineraryInfo_x
    public static final int JPY=0x7f1305f2; // 0x7f1305f2:string/JPY
    public static final int JobDescription=0x7f1305f3; // 0x7f1305f3:string/JobDescription
    public static final int JoinedEnterpriseGetResult;
    public static final int JuHeYongCheNotIncludeDiDiTravel=0x7f1305f5; // 0x7f1305f5:string/JuHeYongCheNotIncludeDiDiTravel
    public static final int JudgeCertificateExpired_x;
    public static final int JumpToDidi=0x7f1305f7; // 0x7f1305f7:string/JumpToDidi
    public static final int JustLookAtTheHighSpeedTrain=0x7f1305f8; // 0x7f1305f8:string/JustLookAtTheHighSpeedTrain
    public static final int JustTime;
    public static final int KPIAnalysis=0x7f1305fa; // 0x7f1305fa:string/KPIAnalysis
    public static final int KRW=0x7f1305fb; // 0x7f1305fb:string/KRW
    public static final int KeyBusinessTripInfo=0x7f1305fc; // 0x7f1305fc:string/KeyBusinessTripInfo
    public static final int KeyMoreCarTypes=0x7f1305fd; // 0x7f1305fd:string/KeyMoreCarTypes
    public static final int KeyMoreSelectionFaster=0x7f1305fe; // 0x7f1305fe:string/KeyMoreSelectionFaster
    public static final int KeySelectedCarTypes_x=0x7f1305ff; // 0x7f1305ff:string/KeySelectedCarTypes_x
    public static final int KeySwipeUpMoreCars=0x7f130600; // 0x7f130600:string/KeySwipeUpMoreCars
    public static final int KeyTaxiMeterPricing=0x7f130601; // 0x7f130601:string/KeyTaxiMeterPricing
    public static final int KeywordSearch=0x7f130602; // 0x7f130602:string/KeywordSearch
    public static final int KeywordSearch_1;
    public static final int Keywords=0x7f130604; // 0x7f130604:string/Keywords
    public static final int LackOfIntegral=0x7f130605; // 0x7f130605:string/LackOfIntegral
    public static final int Landing=0x7f130606; // 0x7f130606:string/Landing
    public static final int Language;
    public static final int LanguageBeingSet=0x7f130608; // 0x7f130608:string/LanguageBeingSet
    public static final int LanguageCH=0x7f130609; // 0x7f130609:string/LanguageCH
    public static final int LanguageDefault=0x7f13060a; // 0x7f13060a:string/LanguageDefault
    public static final int LanguageEN=0x7f13060b; // 0x7f13060b:string/LanguageEN
    public static final int LanguageENUS;
    public static final int LanguageJAPAN;
    public static final int LanguageSetting;
    public static final int LanguageSystem;
    public static final int LanguageZHCH;
    public static final int LanguageZHTW;
    public static final int LastNameFormatIsIncorrect;
    public static final int LateToEarly=0x7f130613; // 0x7f130613:string/LateToEarly
    public static final int LatestArrivalDate=0x7f130614; // 0x7f130614:string/LatestArrivalDate
    public static final int Latitude=0x7f130615; // 0x7f130615:string/Latitude
    public static final int LearnAbout=0x7f130616; // 0x7f130616:string/LearnAbout
    public static final int LearnMore=0x7f130617; // 0x7f130617:string/LearnMore
    public static final int LengthMustNotExceedXDigits_x_x=0x7f130618; // 0x7f130618:string/LengthMustNotExceedXDigits_x_x
    public static final int LessThan10People=0x7f130619; // 0x7f130619:string/LessThan10People
    public static final int LetYourFriendsAlsoDownloadHengshunTravelAPP;
    public static final int LevelXAapproval_x=0x7f13061b; // 0x7f13061b:string/LevelXAapproval_x
    public static final int Light=0x7f13061c; // 0x7f13061c:string/Light
    public static final int LimitedToXReservation_x=0x7f13061d; // 0x7f13061d:string/LimitedToXReservation_x
    public static final int LinkYourCellphone;
    public static final int List;
    public static final int LoadMoreTransit=0x7f130620; // 0x7f130620:string/LoadMoreTransit
    public static final int Loading=0x7f130621; // 0x7f130621:string/Loading
    public static final int Loading_1=0x7f130622; // 0x7f130622:string/Loading_1
    public static final int LocacleHotHotelRecommend=0x7f130623; // 0x7f130623:string/LocacleHotHotelRecommend
    public static final int LocalTax=0x7f130624; // 0x7f130624:string/LocalTax
    public static final int LocalTime;
    public static final int LocalTimeOfTheDepartureCity=0x7f130626; // 0x7f130626:string/LocalTimeOfTheDepartureCity
    public static final int LocalTimeOfTheDepartureCity_x=0x7f130627; // 0x7f130627:string/LocalTimeOfTheDepartureCity_x
    public static final int Location=0x7f130628; // 0x7f130628:string/Location
    public static final int LocationContent;
    public static final int LocationFailed=0x7f13062a; // 0x7f13062a:string/LocationFailed
    public static final int LocationNotTurnOn;
    public static final int LocationOfTheUnit=0x7f13062c; // 0x7f13062c:string/LocationOfTheUnit
    public static final int LocationPermissionClosed=0x7f13062d; // 0x7f13062d:string/LocationPermissionClosed
    public static final int LocationPermissionNotEnabled=0x7f13062e; // 0x7f13062e:string/LocationPermissionNotEnabled
    public static final int LocationPermissionRequest=0x7f13062f; // 0x7f13062f:string/LocationPermissionRequest
    public static final int LocationPermissionRetryMessage=0x7f130630; // 0x7f130630:string/LocationPermissionRetryMessage
    public static final int LocationPermissionSettingsMessage=0x7f130631; // 0x7f130631:string/LocationPermissionSettingsMessage
    public static final int LocationPermissionUsageMessage=0x7f130632; // 0x7f130632:string/LocationPermissionUsageMessage
    public static final int LocationPermissionUsageTitle=0x7f130633; // 0x7f130633:string/LocationPermissionUsageTitle
    public static final int LocationTitle;
    public static final int Location_1=0x7f130635; // 0x7f130635:string/Location_1
    public static final int Location_2;
    public static final int Login;
    /**
     * Login12306 (0x0638) precedes LoginByVerificationCode (0x0640) because the digit '1' (0x31)
     * sorts below 'B' (0x42).
     */
    public static final int Login12306=0x7f130638; // 0x7f130638:string/Login12306
    public static final int Login12306Account;
    public static final int Login12306AccountDesc_1;
    public static final int Login12306AccountDesc_2;
    public static final int Login12306AccountEnjoyExtremeReversionMemberPoints=0x7f13063c; // 0x7f13063c:string/Login12306AccountEnjoyExtremeReversionMemberPoints
    public static final int Login12306AccountInPerson_x;
    public static final int Login12306FaceToBeCompleted=0x7f13063e; // 0x7f13063e:string/Login12306FaceToBeCompleted
    public static final int LoginByAccountPassword;
    public static final int LoginByVerificationCode=0x7f130640; // 0x7f130640:string/LoginByVerificationCode
    public static final int LoginByVerificationCodeEmail;
    public static final int LoginByVerificationCodeSMS;
    public static final int LoginConfirm=0x7f130643; // 0x7f130643:string/LoginConfirm
    public static final int LoginExpired;
    public static final int LoginName=0x7f130645; // 0x7f130645:string/LoginName
    public static final int LoginOut=0x7f130646; // 0x7f130646:string/LoginOut
    public static final int LoginSuccessful=0x7f130647; // 0x7f130647:string/LoginSuccessful
    public static final int LoginSuccessful12306;
    public static final int LoginTo12306ToImproveTheSuccessRateOfTicketIssuance=0x7f130649; // 0x7f130649:string/LoginTo12306ToImproveTheSuccessRateOfTicketIssuance
    /**
     * Login_1 (0x064a) lands after LoginTo12306ToImproveTheSuccessRateOfTicketIssuance (0x0649)
     * because '_' (0x5F) sorts above 'T' (0x54).
     */
    public static final int Login_1=0x7f13064a; // 0x7f13064a:string/Login_1
    public static final int LogisticsCompany=0x7f13064b; // 0x7f13064b:string/LogisticsCompany
    public static final int Logout=0x7f13064c; // 0x7f13064c:string/Logout
    public static final int LongPressSaveTheQRcode=0x7f13064d; // 0x7f13064d:string/LongPressSaveTheQRcode
    public static final int LooOriginOrder;
    public static final int LookAtThePriceExcludingTax;
    public static final int LookCertificate=0x7f130650; // 0x7f130650:string/LookCertificate
    public static final int LookChargebackOrder=0x7f130651; // 0x7f130651:string/LookChargebackOrder
    public static final int Loss=0x7f130652; // 0x7f130652:string/Loss
    public static final int LossAnalysis=0x7f130653; // 0x7f130653:string/LossAnalysis
    public static final int LossPercentage=0x7f130654; // 0x7f130654:string/LossPercentage
    public static final int LowCarbonMelvelinPlantingMelvelinForestTogether=0x7f130655;
    public static final int LowPriceFlightRecommendation;
    public static final int LowVersionTip=0x7f130657; // 0x7f130657:string/LowVersionTip
    public static final int LowestPrice;
    public static final int LowestPriceDetails=0x7f130659; // 0x7f130659:string/LowestPriceDetails
    public static final int LowestPriceHoursAndTicket_x_x;
    /**
     * LowestPrice_1 (0x065b) sorts after LowestPriceDetails (0x0659) because '_' (0x5F) sorts
     * above 'D' (0x44) and 'H' (0x48).
     */
    public static final int LowestPrice_1=0x7f13065b; // 0x7f13065b:string/LowestPrice_1
    public static final int LowestTicketPrice=0x7f13065c; // 0x7f13065c:string/LowestTicketPrice
    public static final int LowtoHigh=0x7f13065d; // 0x7f13065d:string/LowtoHigh
    public static final int LuggageStorage=0x7f13065e; // 0x7f13065e:string/LuggageStorage
    public static final int LuxuryHotel=0x7f13065f; // 0x7f13065f:string/LuxuryHotel
    public static final int LuxuryHotel_1;
    public static final int Lxd;
    public static final int LxdDetails=0x7f130662; // 0x7f130662:string/LxdDetails
    public static final int LxdReward=0x7f130663; // 0x7f130663:string/LxdReward
    public static final int LxdRewardCompleteTheOrderToObtain=0x7f130664; // 0x7f130664:string/LxdRewardCompleteTheOrderToObtain
    public static final int LxdReward_x;
    public static final int LxdRules;
    public static final int LxdToCompleteTheOrder_x;
    public static final int LxdUsageRules=0x7f130668; // 0x7f130668:string/LxdUsageRules
    public static final int MailSent;
    public static final int MainFlight=0x7f13066a; // 0x7f13066a:string/MainFlight
    public static final int MainRoomer=0x7f13066b; // 0x7f13066b:string/MainRoomer
    public static final int MainRoomerRequired;
    public static final int MakeInvoice;
    public static final int MakeSureToClearCache;
    public static final int MakeSureToFingerprintLoginClose;
    public static final int MakeSureToLeaveYourCurrentAccount;
    public static final int Male;
    public static final int Manage;
    public static final int Manage_x=0x7f130673; // 0x7f130673:string/Manage_x
    public static final int Manager=0x7f130674; // 0x7f130674:string/Manager
    public static final int ManualApproval=0x7f130675; // 0x7f130675:string/ManualApproval
    public static final int ManualChange;
    public static final int ManualModification;
    public static final int ManualRefund;
    public static final int ManuallyImport=0x7f130679; // 0x7f130679:string/ManuallyImport
    public static final int ManuallyPassed=0x7f13067a; // 0x7f13067a:string/ManuallyPassed
    public static final int Map;
    public static final int MapNavigation=0x7f13067c; // 0x7f13067c:string/MapNavigation
    public static final int MapPointSelection=0x7f13067d; // 0x7f13067d:string/MapPointSelection
    public static final int MapSelection=0x7f13067e; // 0x7f13067e:string/MapSelection
    public static final int MapSurroundings=0x7f13067f; // 0x7f13067f:string/MapSurroundings
    public static final int MarkAllMessagesAsRead;
    public static final int MatchingTheBestDriverForYou=0x7f130681; // 0x7f130681:string/MatchingTheBestDriverForYou
    public static final int MaxOnlyUseFld_x;
    public static final int MaxSelectableOrders_x=0x7f130683; // 0x7f130683:string/MaxSelectableOrders_x
    public static final int MaxUseFld_x;
    public static final int MaximumFaceValue=0x7f130685; // 0x7f130685:string/MaximumFaceValue
    public static final int MayBeAt=0x7f130686; // 0x7f130686:string/MayBeAt
    public static final int Meals=0x7f130687; // 0x7f130687:string/Meals
    public static final int MealsDes=0x7f130688; // 0x7f130688:string/MealsDes
    public static final int MealsGoods=0x7f130689; // 0x7f130689:string/MealsGoods
    public static final int MealsOrder=0x7f13068a; // 0x7f13068a:string/MealsOrder
    public static final int MealsOrderConfirm=0x7f13068b; // 0x7f13068b:string/MealsOrderConfirm
    public static final int MealsRank=0x7f13068c; // 0x7f13068c:string/MealsRank
    public static final int MealsRemarks=0x7f13068d; // 0x7f13068d:string/MealsRemarks
    public static final int MeetingRoom=0x7f13068e; // 0x7f13068e:string/MeetingRoom
    public static final int MembershipCardNumber;
    public static final int MembershipNumber=0x7f130690; // 0x7f130690:string/MembershipNumber
    public static final int MergeIssueReimbursableAmount=0x7f130691; // 0x7f130691:string/MergeIssueReimbursableAmount
    public static final int MergeIssueReimbursableAmountInfo_x_x_x=0x7f130692; // 0x7f130692:string/MergeIssueReimbursableAmountInfo_x_x_x
    public static final int Message;
    public static final int MessageCenter=0x7f130694; // 0x7f130694:string/MessageCenter
    public static final int MessageFailedToSend=0x7f130695; // 0x7f130695:string/MessageFailedToSend
    public static final int MessageSendSuccessfully=0x7f130696; // 0x7f130696:string/MessageSendSuccessfully
    public static final int MethodOne;
    public static final int MethodThree;
    public static final int MethodTwo;
    /**
     * This is the highest entry index in this range, 0x069a (1690), which is 420 index steps above
     * GoogleMap's 0x04f6 (1270).
     */
    public static final int MicrophoneIsRequiredForCurrentService=0x7f13069a; // 0x7f13069a:string/MicrophoneIsRequiredForCurrentService
}
