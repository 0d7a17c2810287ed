package com.base.app.core;

/**
 * The `$` in this name is the binary-name form of a nested class `string` inside `R`, so source
 * code refers to these fields as R.string.Name. Each field is a static final int set from a
 * literal, which makes it a compile-time constant. javac copies such a value into every class that
 * reads it, so changing a number here does not reach callers that were already compiled until they
 * are rebuilt.
 */
public final class R$string {
    /**
     * Values ascend strictly from 2131952026 here to 2131952453 on the last field, so no two
     * fields share a value. A new field needs a value distinct from all of these. If two constants
     * with the same value are used as case labels in one switch, the switch will not compile.
     * Every value is positive and below Integer.MAX_VALUE (2147483647), with about 15.5 million to
     * spare, so none of them wraps to a negative int.
     */
    public static final int BookingInformation = 2131952026;
    public static final int BookingInstructionsAndInstructionsForReturning = 2131952027;
    public static final int BookingLevel = 2131952028;
    public static final int BookingMail = 2131952029;
    public static final int BookingMethods = 2131952030;
    public static final int BookingPwd = 2131952031;
    public static final int BookingRange = 2131952032;
    public static final int BookingSMS = 2131952033;
    public static final int BookingSource = 2131952034;
    public static final int BookingSucceed = 2131952035;
    public static final int BookingTheBus = 2131952036;
    public static final int BookingTheCar = 2131952037;
    public static final int BookingTheMeals = 2131952038;
    public static final int Bound = 2131952039;
    public static final int BoundCustomItems = 2131952040;
    public static final int BoundEmployees = 2131952041;
    /**
     * The numbering skips here: BoundEmployees is 2131952041 and Brand is 2131952043. The 424
     * fields cover a span of 428 values (2131952453 - 2131952026 + 1), so four numbers in that
     * range belong to no field. An id cannot be derived by adding an offset to a neighbouring
     * field's value. Use the named constant.
     */
    public static final int Brand = 2131952043;
    public static final int BrandSlogan = 2131952044;
    public static final int Breakfast = 2131952045;
    /**
     * A numeric suffix is part of the name. Breakfast and Breakfast_1 are two independent
     * constants, and a caller has to pick the exact one it means. Here Breakfast_1 happens to be
     * one more than Breakfast, but only because of the name ordering. That gap is not a rule to
     * rely on.
     */
    public static final int Breakfast_1 = 2131952046;
    public static final int BrowserOpens = 2131952047;
    public static final int Budget = 2131952048;
    public static final int BudgetAmount = 2131952049;
    public static final int BudgetColon = 2131952050;
    public static final int Budget_1_x = 2131952051;
    public static final int Budget_x = 2131952052;
    public static final int BulkRejection = 2131952053;
    public static final int BusOrderConfirmation = 2131952054;
    public static final int BusOrderDetails = 2131952055;
    public static final int BusRank = 2131952056;
    public static final int BusRefundOrderConfirm = 2131952057;
    public static final int BusStation = 2131952058;
    public static final int BusTicket = 2131952059;
    public static final int BusTicketOrder = 2131952060;
    public static final int Business = 2131952061;
    public static final int BusinessCenter = 2131952062;
    public static final int BusinessClass = 2131952063;
    public static final int BusinessConsultant = 2131952064;
    public static final int BusinessConsumptionNoPersonalPayment = 2131952065;
    public static final int BusinessDistrict = 2131952066;
    public static final int BusinessDistrictInfrastructureBrandEtc = 2131952067;
    public static final int BusinessReschedule = 2131952068;
    public static final int BusinessTravel = 2131952069;
    public static final int BusinessTravelScale = 2131952070;
    public static final int BusinessTrip = 2131952071;
    public static final int BusinessTripApply = 2131952072;
    public static final int BusinessTripFormGenerated = 2131952073;
    public static final int BusinessTripFormTravelInfo = 2131952074;
    public static final int BusinessTripSchedule = 2131952075;
    public static final int BusinessType = 2131952076;
    public static final int BusinessType_1 = 2131952077;
    public static final int BusinessUnit = 2131952078;
    public static final int Business_x = 2131952079;
    public static final int By = 2131952080;
    public static final int ByMail = 2131952081;
    public static final int ByPhoneNumber = 2131952082;
    public static final int CAD = 2131952083;
    public static final int CHF = 2131952084;
    public static final int CICO = 2131952085;
    public static final int CICO_1 = 2131952086;
    public static final int CN = 2131952087;
    public static final int CNYStart_x = 2131952088;
    /**
     * Another gap in the numbering: CNYStart_x is 2131952088 and CO2Emissions is 2131952090.
     */
    public static final int CO2Emissions = 2131952090;
    public static final int Cabin = 2131952091;
    public static final int CabinInformationHasBeenUpdated = 2131952092;
    public static final int CabinLevel = 2131952093;
    public static final int CabinType = 2131952094;
    public static final int Calendar = 2131952095;
    public static final int CallCar = 2131952096;
    public static final int CallCarNow = 2131952097;
    public static final int CallPhone = 2131952098;
    public static final int CallTaxiAgain = 2131952099;
    public static final int CallThePolice = 2131952100;
    public static final int CallingCarCancelConfirm = 2131952101;
    public static final int CallingForYou = 2131952102;
    public static final int CallingVehicleForYou = 2131952103;
    public static final int Camera = 2131952104;
    public static final int CameraPermissionRetryMessage = 2131952105;
    public static final int CameraPermissionSettingsMessage = 2131952106;
    public static final int CameraPermissionUsageMessage = 2131952107;
    public static final int CameraPermissionUsageTitle = 2131952108;
    public static final int CanAccommodateUpToXPeople_x = 2131952109;
    public static final int CanNotSupportedFileType = 2131952110;
    public static final int CanOnlySelectUpToXGuest_x = 2131952111;
    public static final int CanOnlySelectUpToXpassengers_x_x = 2131952112;
    public static final int CanPeopleStaying_x = 2131952113;
    public static final int Cancel = 2131952114;
    public static final int CancelAnyway = 2131952115;
    public static final int CancelFailed = 2131952116;
    public static final int CancelFee = 2131952117;
    public static final int CancelForFree = 2131952118;
    public static final int CancelInformation = 2131952119;
    public static final int CancelInquiry = 2131952120;
    public static final int CancelOrder = 2131952121;
    public static final int CancelReason = 2131952122;
    public static final int CancelRefund = 2131952123;
    public static final int CancelRoomSelectTitle = 2131952124;
    public static final int CancelRules = 2131952125;
    public static final int CancelSucceed = 2131952126;
    /**
     * Cancel, Cancel_1 and Cancel_2 are three different values: 2131952114, 2131952127 and
     * 2131952128. Other names that begin with "Cancel" sort between the unsuffixed one and the
     * suffixed ones, so the variants are not adjacent in value.
     */
    public static final int Cancel_1 = 2131952127;
    public static final int Cancel_2 = 2131952128;
    public static final int Canceled = 2131952129;
    public static final int CancelledThePayment = 2131952130;
    public static final int Cancelling = 2131952131;
    public static final int CannotBeCancelled = 2131952132;
    public static final int CannotBeConvertToPinyin = 2131952133;
    public static final int CannotOpenAlipayUseQRCode = 2131952134;
    public static final int CannotSelectGuestRepeat = 2131952135;
    public static final int Car = 2131952136;
    public static final int CarAirport = 2131952137;
    public static final int CarApplication = 2131952138;
    public static final int CarDes = 2131952139;
    public static final int CarFare = 2131952140;
    public static final int CarOrder = 2131952141;
    public static final int CarOrderConfirmation = 2131952142;
    public static final int CarPlatform = 2131952143;
    public static final int CarRank = 2131952144;
    public static final int CarScene = 2131952145;
    public static final int CarServiceTime = 2131952146;
    public static final int CarTrain = 2131952147;
    public static final int CarType = 2131952148;
    public static final int CarUseEndDate_x = 2131952149;
    public static final int CarUseStartDate_x = 2131952150;
    public static final int CarbonEmission = 2131952151;
    public static final int CarbonOffset = 2131952152;
    public static final int CardHolder = 2131952153;
    public static final int CardNumber = 2131952154;
    public static final int CardType = 2131952155;
    public static final int CardholderInformation = 2131952156;
    public static final int Carrier = 2131952157;
    public static final int CarrierAnalysis = 2131952158;
    public static final int Carrier_1 = 2131952159;
    public static final int CarriersItineraries = 2131952160;
    public static final int CellphoneNumber = 2131952161;
    public static final int CertificateInformation = 2131952162;
    public static final int ChNameToPinyin_x = 2131952163;
    public static final int ChName_x = 2131952164;
    public static final int Change = 2131952165;
    public static final int ChangeDetails = 2131952166;
    public static final int ChangeDetails_1 = 2131952167;
    public static final int ChangeFaceCheck = 2131952168;
    public static final int ChangeFailed_1 = 2131952169;
    public static final int ChangeFee = 2131952170;
    public static final int ChangeFlight = 2131952171;
    public static final int ChangeFlightSchedule = 2131952172;
    public static final int ChangeIDNoVerify = 2131952173;
    public static final int ChangeInstructions = 2131952174;
    public static final int ChangeLoginPwd = 2131952175;
    public static final int ChangeMobileNumber = 2131952176;
    public static final int ChangeMobileNumber_1 = 2131952177;
    public static final int ChangePassword = 2131952178;
    public static final int ChangePolicy = 2131952179;
    public static final int ChangeRate = 2131952180;
    public static final int ChangeSchedule = 2131952181;
    public static final int ChangeSegment = 2131952182;
    public static final int ChangeSegmentDate = 2131952183;
    public static final int ChangeSmsCheck = 2131952184;
    public static final int ChangeStation = 2131952185;
    public static final int ChangeStationTitle = 2131952186;
    public static final int ChangeStationWarn_1_x_x = 2131952187;
    public static final int ChangeStationWarn_2_x_x = 2131952188;
    public static final int ChangeStationWarn_x_x_x_x = 2131952189;
    public static final int ChangeSuccessFailed = 2131952190;
    public static final int ChangeTheNumberOfPeople_x = 2131952191;
    public static final int ChangeTheNumberOfRoomsAndPeople_x_x = 2131952192;
    public static final int ChangeTo_x = 2131952193;
    public static final int ChangeYourFlightAndContinueDeparting = 2131952194;
    public static final int Change_1 = 2131952195;
    /**
     * The suffixes are not a dense sequence. Change_1 is followed by Change_3, and no Change_2
     * field exists. Code that forms names by counting suffixes upward would stop short or look up
     * a name that has no field.
     */
    public static final int Change_3 = 2131952196;
    public static final int Changing = 2131952197;
    public static final int Charge = 2131952198;
    public static final int ChargeByAirlineRefundRules = 2131952199;
    public static final int ChargebackDateTime = 2131952200;
    public static final int ChargebackDetails = 2131952201;
    public static final int ChargebackNumber = 2131952202;
    public static final int ChargebackNumber_x = 2131952203;
    public static final int ChargebackRoom = 2131952204;
    public static final int ChargebackTime = 2131952205;
    public static final int ChargedAccordingToTheCorrespondingAirlineTicketRegulations = 2131952206;
    public static final int CheapFlights = 2131952207;
    public static final int CheapestFlight = 2131952208;
    public static final int Check = 2131952209;
    public static final int CheckIn = 2131952210;
    /**
     * The trailing _x groups are part of the identifier like any other characters.
     * CheckInCheckOut_x_x_x and a name with a different number of _x parts are separate fields.
     */
    public static final int CheckInCheckOut_x_x_x = 2131952211;
    public static final int CheckInCity = 2131952212;
    public static final int CheckInCounter = 2131952213;
    public static final int CheckInCounterIsClosedNotBookedYet = 2131952214;
    public static final int CheckInDate = 2131952215;
    public static final int CheckInDate_x = 2131952216;
    public static final int CheckInHotel = 2131952217;
    public static final int CheckInRules = 2131952218;
    public static final int CheckInSeat = 2131952219;
    public static final int CheckInTime = 2131952220;
    /**
     * These four CheckInToCheckout names differ only in their middle words and their count of _x
     * parts. Two of them, CheckInToCheckoutNight_x_x_x and CheckInToCheckoutNight_x_x_x_x_x, share
     * the same words and differ only in how many _x parts they carry. Check the full name before
     * using one, since all of them compile with any int argument.
     */
    public static final int CheckInToCheckoutNightAndRoomAndRoom_x_x_x_x_x = 2131952221;
    public static final int CheckInToCheckoutNightAndRoom_x_x_x_x = 2131952222;
    public static final int CheckInToCheckoutNight_x_x_x = 2131952223;
    /**
     * The order is plain character-code order, not dictionary order. This name (2131952224) comes
     * before CheckIn_x (2131952225) because 'T' sorts below '_'. A field inserted by hand has to
     * follow the same rule if its value is to keep the ascending sequence.
     */
    public static final int CheckInToCheckoutNight_x_x_x_x_x = 2131952224;
    public static final int CheckIn_x = 2131952225;
    public static final int CheckInformation = 2131952226;
    public static final int CheckOrder = 2131952227;
    public static final int CheckOut = 2131952228;
    public static final int CheckOutDate = 2131952229;
    public static final int CheckOutDate_x = 2131952230;
    public static final int CheckOut_x = 2131952231;
    public static final int CheckRemainRoomType = 2131952232;
    public static final int CheckTheCancellationRules = 2131952233;
    public static final int CheckTheDifference = 2131952234;
    public static final int CheckerInformation = 2131952235;
    public static final int CheckingForTheLatestPriceForYou = 2131952236;
    public static final int ChildOfAge = 2131952237;
    public static final int Children = 2131952238;
    public static final int ChildrenAndBabyExplain = 2131952239;
    public static final int ChildrenDesc = 2131952240;
    public static final int ChildrenNonBookable = 2131952241;
    public static final int ChildrenNonSupportBookable = 2131952242;
    public static final int ChildrenReQuery = 2131952243;
    public static final int ChildrenWith = 2131952244;
    public static final int ChildrenYearsOld = 2131952245;
    public static final int Children_1_x = 2131952246;
    public static final int Children_x = 2131952247;
    public static final int China = 2131952248;
    public static final int ChinaRegion = 2131952249;
    public static final int ChinaSouthernAirlinesNewRegulations = 2131952250;
    public static final int China_1 = 2131952251;
    /**
     * China_1 is followed by China_3 with no China_2, the same kind of break in the suffix series
     * as with Change.
     */
    public static final int China_3 = 2131952252;
    public static final int ChineseName = 2131952253;
    public static final int Choose = 2131952254;
    public static final int ChooseAirport = 2131952255;
    public static final int ChooseAtLeastXPeople_x = 2131952256;
    public static final int ChooseAtMostContact_x = 2131952257;
    public static final int ChooseBU = 2131952258;
    public static final int ChoosePhotos = 2131952259;
    public static final int ChooseSnatchSeat_1 = 2131952260;
    public static final int ChooseSnatchSeat_2 = 2131952261;
    public static final int ChooseTheLowestPriceToSave = 2131952262;
    public static final int ChooseTheReason = 2131952263;
    public static final int ChooseTrainStation = 2131952264;
    public static final int ChooseUpToXPeople_x = 2131952265;
    public static final int Choose_x = 2131952266;
    public static final int City = 2131952267;
    public static final int CityAnalysis = 2131952268;
    public static final int City_1 = 2131952269;
    public static final int ClassAnalysis = 2131952270;
    public static final int ClassHotel = 2131952271;
    public static final int ClassRoomTypeSeat = 2131952272;
    public static final int Clear = 2131952273;
    public static final int ClearAllChat = 2131952274;
    public static final int ClearCache = 2131952275;
    public static final int ClearFilters = 2131952276;
    public static final int ClearHistory = 2131952277;
    public static final int ClearHistorySearchRecord = 2131952278;
    public static final int ClearHistorySearchRecordConfirmTip = 2131952279;
    public static final int ClearSuccess = 2131952280;
    public static final int ClickLogin = 2131952281;
    public static final int ClickNextToIndicateThatYouHaveAcceptedAndAreAwareOfTheRefundPolicyForThisTicket = 2131952282;
    public static final int ClickOptionToChangeDropOffPoint = 2131952283;
    public static final int ClickOptionToChangePickUpPoint = 2131952284;
    public static final int ClickRefresh = 2131952285;
    public static final int ClickShrink = 2131952286;
    public static final int ClickToCopyShareCode = 2131952287;
    public static final int ClickToDownloadApp = 2131952288;
    public static final int ClickToOpen = 2131952289;
    public static final int ClickToResend = 2131952290;
    public static final int ClickToSetTheAddress = 2131952291;
    public static final int ClickToView = 2131952292;
    public static final int Close = 2131952293;
    public static final int Closed = 2131952294;
    public static final int CloudBill = 2131952295;
    public static final int CloudQuickPay = 2131952296;
    public static final int CodeShare = 2131952297;
    public static final int Collect = 2131952298;
    /**
     * Two numbers are skipped between Collect (2131952298) and ComfortHotel (2131952301).
     */
    public static final int ComfortHotel = 2131952301;
    public static final int ComfortHotel_1 = 2131952302;
    public static final int CommentsDetails = 2131952303;
    public static final int CommodityDetails = 2131952304;
    public static final int CommonAddress = 2131952305;
    public static final int CommonOperations = 2131952306;
    public static final int Company = 2131952307;
    public static final int CompanyAndPersonalPayment_1_x_x = 2131952308;
    public static final int CompanyAndPersonalPayment_x_x = 2131952309;
    public static final int CompanyInfo = 2131952310;
    public static final int CompanyInvoiceHeader = 2131952311;
    public static final int CompanyName = 2131952312;
    public static final int CompanyPayment = 2131952313;
    public static final int CompanyPaymentPrepay = 2131952314;
    public static final int CompanyTel = 2131952315;
    public static final int CompleteVerification = 2131952316;
    public static final int ComprehensiveTravelSafety = 2131952317;
    public static final int Confirm = 2131952318;
    public static final int ConfirmAndNext = 2131952319;
    public static final int ConfirmCancel = 2131952320;
    public static final int ConfirmClearAllChat = 2131952321;
    public static final int ConfirmCopyRedirectLink = 2131952322;
    public static final int ConfirmDelete = 2131952323;
    public static final int ConfirmDeleteInvoiceTitle = 2131952324;
    public static final int ConfirmDeparture = 2131952325;
    public static final int ConfirmDropOffPoint = 2131952326;
    public static final int ConfirmFollow_x = 2131952327;
    public static final int ConfirmImmediately = 2131952328;
    public static final int ConfirmImportTraveler_x = 2131952329;
    public static final int ConfirmMail = 2131952330;
    public static final int ConfirmPay = 2131952331;
    public static final int ConfirmPickUpPoint = 2131952332;
    public static final int ConfirmPoint = 2131952333;
    public static final int ConfirmRules = 2131952334;
    public static final int ConfirmSMS = 2131952335;
    public static final int ConfirmSelectedTraveler_x = 2131952336;
    public static final int ConfirmSelection = 2131952337;
    public static final int ConfirmStartReserveSeat = 2131952338;
    public static final int ConfirmSubmission = 2131952339;
    public static final int ConfirmThatYourDiDiAccountIsLinked = 2131952340;
    public static final int ConfirmTheChanges = 2131952341;
    public static final int ConfirmTheChanges_1 = 2131952342;
    public static final int ConfirmTheNewPassword = 2131952343;
    public static final int ConfirmTheNewPassword_1 = 2131952344;
    public static final int ConfirmTheRemovalOfTheirDocuments = 2131952345;
    public static final int ConfirmToResendApprovalInformation = 2131952346;
    public static final int ConfirmUnbindEnterpriseCode = 2131952347;
    public static final int ConfirmUnbinding = 2131952348;
    public static final int ConfirmUpdate = 2131952349;
    public static final int ConfirmVoucherContent = 2131952350;
    public static final int Confirm_1 = 2131952351;
    public static final int Confirm_2 = 2131952352;
    public static final int Confirm_3 = 2131952353;
    public static final int ConfirmationOfFirstTimeBookingInformationForPassenger = 2131952354;
    public static final int ConfirmationOfFirstTimeBookingInformationForPassengerDesc = 2131952355;
    public static final int ConfirmationOfFirstTimeBookingInformationForPassengerVehicle = 2131952356;
    public static final int ConfirmationOrder = 2131952357;
    public static final int Confirmed = 2131952358;
    public static final int ConfirmedCallCar = 2131952359;
    public static final int ConfirmedCheckInTimeAtTheCounterCanBeBooked = 2131952360;
    public static final int ConfirmedRedirectToDiDiCarHailing = 2131952361;
    public static final int Confirming = 2131952362;
    public static final int ConsistentWithIdPinyin = 2131952363;
    public static final int Consultant = 2131952364;
    public static final int ConsumptionOfCarsInDifferentCities = 2131952365;
    public static final int ConsumptionOfTrainTicketsInEachCity = 2131952366;
    public static final int ContactBookContent = 2131952367;
    public static final int ContactBookTitle = 2131952368;
    public static final int ContactCustomerService = 2131952369;
    public static final int ContactDetails = 2131952370;
    public static final int ContactDriver = 2131952371;
    public static final int ContactEmailFormatIsIncorrect_x = 2131952372;
    public static final int ContactHotel = 2131952373;
    public static final int ContactInfo = 2131952374;
    public static final int ContactInformation = 2131952375;
    public static final int ContactInformationOfExclusiveConsultant_x = 2131952376;
    public static final int ContactMobileFormatIsIncorrect_x = 2131952377;
    public static final int ContactName = 2131952378;
    public static final int ContactNumber = 2131952379;
    public static final int ContactNumberColon = 2131952380;
    public static final int ContactPhoneNumber = 2131952381;
    public static final int ContactPhoneNumberCannotBeDuplicated = 2131952382;
    public static final int ContactTheEmailNotificationHasBeenTurnedOn_x = 2131952383;
    public static final int ContactTravelAdvisorOrCall_x = 2131952384;
    public static final int ContactUsByPhoneIfFaceRecognitionFails = 2131952385;
    public static final int Contacts = 2131952386;
    public static final int ContactsPermissionRetryMessage = 2131952387;
    public static final int ContactsPermissionSettingsMessage = 2131952388;
    public static final int ContactsPermissionUsageMessage = 2131952389;
    public static final int ContactsPermissionUsageTitle = 2131952390;
    public static final int Contacts_x = 2131952391;
    public static final int Content = 2131952392;
    public static final int ContentIsEmpty = 2131952393;
    public static final int Continue = 2131952394;
    public static final int ContinueBooking = 2131952395;
    public static final int ContinueBookingFlightTicket = 2131952396;
    public static final int ContinueBookingHotel = 2131952397;
    public static final int ContinueBookingTrainTicket = 2131952398;
    public static final int ContinueBookingWithoutRescheduling = 2131952399;
    public static final int ContinueBooking_1 = 2131952400;
    public static final int ContinueFlightTicketInquiry = 2131952401;
    public static final int ContinueInput = 2131952402;
    public static final int ContinueIssuingInvoice = 2131952403;
    public static final int ContinueManualChange = 2131952404;
    public static final int ContinueManualRefund = 2131952405;
    public static final int ContinueReserveCar = 2131952406;
    public static final int ContinueRide = 2131952407;
    public static final int ContinueToChange = 2131952408;
    /**
     * Uppercase sorts before lowercase, so ContinueToChange (2131952408) precedes ContinuetoBook
     * (2131952409). The two names differ only in the case of one letter, yet they are separate
     * constants with separate values. Swapping one for the other compiles without any warning.
     */
    public static final int ContinuetoBook = 2131952409;
    public static final int ConvertToPinyin = 2131952410;
    public static final int ConvertToPinyin_x = 2131952411;
    public static final int Copy = 2131952412;
    public static final int CopyFailed = 2131952413;
    public static final int CopyInvitationInformation = 2131952414;
    public static final int CopyInvitationLink = 2131952415;
    public static final int CopyLink = 2131952416;
    public static final int CopyLinkToBrowserForPay = 2131952417;
    public static final int CopyLinkToSafariOrBrowser = 2131952418;
    public static final int CopyShareCodeToAlipay = 2131952419;
    public static final int CopySuccess = 2131952420;
    public static final int CopySuccessPasteInAlipay = 2131952421;
    public static final int CopyTheLink = 2131952422;
    public static final int CopyToClipboard = 2131952423;
    public static final int Copy_1 = 2131952424;
    public static final int CorporateTourism = 2131952425;
    public static final int CostCenter = 2131952426;
    public static final int CostCenterName = 2131952427;
    public static final int CountFormat_x = 2131952428;
    public static final int CreationDate = 2131952429;
    public static final int CreationTime = 2131952430;
    public static final int Credential = 2131952431;
    public static final int CreditCard = 2131952432;
    public static final int CreditCardGuarantee = 2131952433;
    public static final int CreditGuarantee = 2131952434;
    public static final int CrisisPoliceHelp = 2131952435;
    public static final int Cross = 2131952436;
    public static final int CrossRegionCarHailing = 2131952437;
    public static final int Currency = 2131952438;
    public static final int CurrencyExplain_x = 2131952439;
    public static final int CurrencySelectedIncorrectly = 2131952440;
    public static final int CurrencySetting = 2131952441;
    public static final int Current = 2131952442;
    public static final int CurrentAdvancePayment = 2131952443;
    public static final int CurrentAvailable = 2131952444;
    public static final int CurrentBoundAccountPrefix_x = 2131952445;
    public static final int CurrentCityNoCarService = 2131952446;
    public static final int CurrentFld = 2131952447;
    public static final int CurrentIntergral = 2131952448;
    public static final int CurrentLocatedCity = 2131952449;
    public static final int CurrentLocation = 2131952450;
    public static final int CurrentLocationReference = 2131952451;
    public static final int CurrentLxd = 2131952452;
    /**
     * This is the highest value in the class. A field whose name sorts after this one in
     * character-code order would take a value above 2131952453 to keep the sequence ascending.
     */
    public static final int CurrentMobile = 2131952453;
}
