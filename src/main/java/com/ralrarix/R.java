package com.ralrarix;

public final class R {
    private R() {}
    public static final class anim {
        public static int pull_in_left = 0x7f010034;

        public static int push_out_right = 0x7f010037;

        private anim() {}
    }
    public static final class array {
        public static int Mobilemenu = 0x7f030000;

        public static int MobilemenuID = 0x7f030001;

        public static int Summarymenu = 0x7f030002;

        public static int Utilitymenu = 0x7f030003;

        public static int UtilitymenuID = 0x7f030004;

        public static int complaintType = 0x7f030005;

        public static int operatorID = 0x7f030006;

        public static int operatorOption = 0x7f030007;

        public static int paymentmod = 0x7f030008;

        public static int stateID = 0x7f030009;

        public static int stateOption = 0x7f03000a;

        public static int statusID = 0x7f03000b;

        public static int statusOption = 0x7f03000c;

        private array() {}
    }
    public static final class color {
        public static int black = 0x7f060026;

        public static int ic_launcher_background = 0x7f06008e;

        public static int purple_200 = 0x7f06032c;

        public static int purple_500 = 0x7f06032d;

        public static int purple_700 = 0x7f06032e;

        public static int teal_200 = 0x7f060369;

        public static int teal_700 = 0x7f06036a;

        public static int white = 0x7f060373;

        private color() {}
    }
    public static final class dimen {
        public static int _10sdp = 0x7f07000a;

        public static int _5sdp = 0x7f07022a;

        public static int activity_horizontal_margin = 0x7f0702e5;

        public static int activity_vertical_margin = 0x7f0702e7;

        public static int app_bar_height = 0x7f0702e8;

        public static int btn_text_size = 0x7f0702fb;

        public static int card_item_textview = 0x7f0702fd;

        public static int edit_text_size = 0x7f070349;

        public static int elevation = 0x7f07034a;

        public static int expanded_toolbar_title_margin_start = 0x7f07034b;

        public static int fab_margin = 0x7f07034c;

        public static int margintop_space = 0x7f0704ec;

        public static int nav_header_height = 0x7f0705de;

        public static int nav_header_vertical_spacing = 0x7f0705df;

        public static int navheader_width = 0x7f0705e0;

        public static int navigation_drawer_width = 0x7f0705e1;

        public static int next_btn_height = 0x7f0705e3;

        public static int recyclerview_margintop = 0x7f07061f;

        public static int reports_padding = 0x7f070626;

        public static int small_textview_size = 0x7f07062f;

        public static int tab_padding = 0x7f070635;

        public static int textview_size = 0x7f07063b;

        public static int txt_amount = 0x7f070646;

        public static int txt_profile_width_success = 0x7f070647;

        public static int txt_send_details = 0x7f070648;

        public static int txt_to = 0x7f070649;

        public static int txt_verify_btn_textsize = 0x7f07064a;

        public static int txt_youaresending = 0x7f07064b;

        public static int userBackground_layout_height = 0x7f07064c;

        public static int userData_layout_height = 0x7f07064d;

        public static int userData_layout_marginBottom = 0x7f07064e;

        public static int userEmail_layout_marginLeft = 0x7f07064f;

        public static int userName_layout_marginLeft = 0x7f070650;

        public static int userName_textSize = 0x7f070651;

        public static int userPhotoTree_layout_height = 0x7f070652;

        public static int userPhotoTree_layout_marginRight = 0x7f070653;

        public static int userPhotoTree_layout_width = 0x7f070654;

        public static int userPhotoTwo_layout_height = 0x7f070655;

        public static int userPhotoTwo_layout_marginRight = 0x7f070656;

        public static int userPhotoTwo_layout_width = 0x7f070657;

        public static int userPhoto_layout_height = 0x7f070658;

        public static int userPhoto_layout_marginLeft = 0x7f070659;

        public static int userPhoto_layout_marginTop = 0x7f07065a;

        public static int userPhoto_layout_width = 0x7f07065b;

        public static int width_Amountdetails = 0x7f07065e;

        public static int width_details = 0x7f07065f;

        private dimen() {}
    }
    public static final class drawable {
        public static int bg_main = 0x7f080083;

        public static int border = 0x7f080084;

        public static int cancel = 0x7f080093;

        public static int d31 = 0x7f0800b1;

        public static int d32 = 0x7f0800b2;

        public static int d33 = 0x7f0800b3;

        public static int d34 = 0x7f0800b4;

        public static int d35 = 0x7f0800b5;

        public static int d36 = 0x7f0800b6;

        public static int edittext_background = 0x7f0800c3;

        public static int five = 0x7f0800c5;

        public static int four = 0x7f0800c6;

        public static int ic_addres = 0x7f0800ce;

        public static int ic_balance = 0x7f0800d2;

        public static int ic_bank = 0x7f0800d3;

        public static int ic_baseline_account_circle_24 = 0x7f0800d4;

        public static int ic_bill = 0x7f0800d6;

        public static int ic_cabletv = 0x7f0800d8;

        public static int ic_change_pwd = 0x7f0800e1;

        public static int ic_complainreg = 0x7f0800e5;

        public static int ic_complainsts = 0x7f0800e6;

        public static int ic_debitmoney = 0x7f0800ed;

        public static int ic_discount_matrix = 0x7f0800f1;

        public static int ic_double_tick = 0x7f0800f3;

        public static int ic_dthactivation = 0x7f0800f7;

        public static int ic_dthsmall = 0x7f0800f8;

        public static int ic_ecommerce = 0x7f0800f9;

        public static int ic_electricity = 0x7f0800fb;

        public static int ic_emi = 0x7f0800fc;

        public static int ic_filter = 0x7f0800fe;

        public static int ic_gas = 0x7f080100;

        public static int ic_home = 0x7f080102;

        public static int ic_insurance = 0x7f080106;

        public static int ic_kyc = 0x7f080109;

        public static int ic_kyc_black = 0x7f08010a;

        public static int ic_landline = 0x7f08010c;

        public static int ic_launcher_background = 0x7f08010f;

        public static int ic_launcher_foreground = 0x7f080110;

        public static int ic_ledger = 0x7f080111;

        public static int ic_list_outstanding = 0x7f080112;

        public static int ic_loan = 0x7f080113;

        public static int ic_location = 0x7f080114;

        public static int ic_lock_sumbit = 0x7f080115;

        public static int ic_msg_panel_smiles = 0x7f08011e;

        public static int ic_password = 0x7f080128;

        public static int ic_phone = 0x7f08012b;

        public static int ic_phonebook = 0x7f08012c;

        public static int ic_phones = 0x7f08012d;

        public static int ic_plus = 0x7f08012f;

        public static int ic_prepaid = 0x7f080130;

        public static int ic_purpose = 0x7f080132;

        public static int ic_rechargereport = 0x7f080133;

        public static int ic_regestration = 0x7f080137;

        public static int ic_report = 0x7f080139;

        public static int ic_search = 0x7f08013d;

        public static int ic_settings = 0x7f080140;

        public static int ic_support = 0x7f080145;

        public static int ic_team = 0x7f080146;

        public static int ic_toll = 0x7f080147;

        public static int ic_top_rounded_bg = 0x7f080148;

        public static int ic_topuprev = 0x7f08014b;

        public static int ic_topuptransfer = 0x7f08014c;

        public static int ic_topuptransfer_white = 0x7f08014d;

        public static int ic_transctionstatus = 0x7f080152;

        public static int ic_voucher = 0x7f080157;

        public static int ic_wallet = 0x7f080159;

        public static int ic_water = 0x7f08015b;

        public static int icon = 0x7f08015d;

        public static int icon52 = 0x7f08015e;

        public static int one = 0x7f0801b1;

        public static int po1 = 0x7f0801b3;

        public static int po15 = 0x7f0801b4;

        public static int po18 = 0x7f0801b5;

        public static int po19 = 0x7f0801b6;

        public static int po2 = 0x7f0801b7;

        public static int po3 = 0x7f0801b8;

        public static int po4 = 0x7f0801b9;

        public static int po5 = 0x7f0801ba;

        public static int po7 = 0x7f0801bb;

        public static int po9 = 0x7f0801bc;

        public static int pr1 = 0x7f0801bd;

        public static int pr10 = 0x7f0801be;

        public static int pr11 = 0x7f0801bf;

        public static int pr12 = 0x7f0801c0;

        public static int pr14 = 0x7f0801c1;

        public static int pr15 = 0x7f0801c2;

        public static int pr18 = 0x7f0801c3;

        public static int pr19 = 0x7f0801c4;

        public static int pr2 = 0x7f0801c5;

        public static int pr3 = 0x7f0801c6;

        public static int pr4 = 0x7f0801c7;

        public static int pr5 = 0x7f0801c8;

        public static int pr6 = 0x7f0801c9;

        public static int pr7 = 0x7f0801ca;

        public static int pr8 = 0x7f0801cb;

        public static int pr9 = 0x7f0801cc;

        public static int radio_selector = 0x7f0801cd;

        public static int splash = 0x7f0801df;

        public static int textview_background = 0x7f0801e2;

        public static int three = 0x7f0801e7;

        public static int two = 0x7f0801ed;

        public static int view_plans = 0x7f0801ee;

        public static int error = 0x7f0800c4;

        public static int success = 0x7f0801e0;

        public static int imagenotavailable = 0x7f08015f;

        private drawable() {}
    }
    public static final class id {
        public static int Scroll = 0x7f090010;

        public static int a_firm = 0x7f09001b;

        public static int a_mcode = 0x7f09001c;

        public static int a_mobno = 0x7f09001d;

        public static int aadharno = 0x7f09001e;

        public static int accountno = 0x7f090042;

        public static int activity_main = 0x7f090060;

        public static int addbal = 0x7f090062;

        public static int addoldrefund = 0x7f090063;

        public static int address = 0x7f090064;

        public static int amntLayout = 0x7f09006d;

        public static int amount = 0x7f09006e;

        public static int appBarLayout = 0x7f090074;

        public static int autoCompleteMember = 0x7f09007d;

        public static int autoCompleteTextView1 = 0x7f09007e;

        public static int bal = 0x7f090083;

        public static int balance = 0x7f090084;

        public static int baltransfer = 0x7f090085;

        public static int bankOption = 0x7f090086;

        public static int bankname = 0x7f090087;

        public static int bill_no = 0x7f090090;

        public static int boxType = 0x7f0900a1;

        public static int btn = 0x7f0900a6;

        public static int btnAccept = 0x7f0900a7;

        public static int btnReferesh = 0x7f0900aa;

        public static int btnRegister = 0x7f0900ab;

        public static int btnReject = 0x7f0900ac;

        public static int btnRoffer = 0x7f0900ad;

        public static int btnSubmit = 0x7f0900ae;

        public static int btn_changemobno = 0x7f0900b1;

        public static int btn_cstatus = 0x7f0900b2;

        public static int btn_editpro = 0x7f0900b3;

        public static int btn_forgot = 0x7f0900b4;

        public static int btn_myprofile = 0x7f0900b5;

        public static int btn_pwd = 0x7f0900b6;

        public static int btn_smspin = 0x7f0900b7;

        public static int btn_submit = 0x7f0900b8;

        public static int btn_trnreport = 0x7f0900b9;

        public static int btn_trnstatus = 0x7f0900ba;

        public static int btndownload = 0x7f0900bb;

        public static int btnshare = 0x7f0900bd;

        public static int btntopup = 0x7f0900be;

        public static int btnupipayment = 0x7f0900bf;

        public static int button = 0x7f0900c0;

        public static int button1 = 0x7f0900c1;

        public static int button2 = 0x7f0900c2;

        public static int button4 = 0x7f0900c3;

        public static int buttonSubmit = 0x7f0900c5;

        public static int c_id = 0x7f0900c6;

        public static int c_type = 0x7f0900c7;

        public static int cancel_voucher = 0x7f0900cb;

        public static int cardTRNstatus = 0x7f0900cc;

        public static int cardTable2 = 0x7f0900cd;

        public static int card_view = 0x7f0900cf;

        public static int cardreceivelist = 0x7f0900d1;

        public static int cdate = 0x7f0900d3;

        public static int charg = 0x7f0900dc;

        public static int chkRem = 0x7f0900df;

        public static int chknotRem = 0x7f0900e0;

        public static int city = 0x7f0900e3;

        public static int close = 0x7f0900e8;

        public static int compdtls = 0x7f0900ee;

        public static int complaint_id = 0x7f0900ef;

        public static int compspinner = 0x7f0900f1;

        public static int connectionType = 0x7f0900f3;

        public static int container1 = 0x7f0900f6;

        public static int coordinatorLayout = 0x7f0900fd;

        public static int credit = 0x7f090101;

        public static int cuaddress = 0x7f090109;

        public static int cucity = 0x7f09010a;

        public static int cuemail = 0x7f09010b;

        public static int cumobile = 0x7f09010c;

        public static int cusite = 0x7f09010e;

        public static int cust = 0x7f09010f;

        public static int cust_mobileno = 0x7f090114;

        public static int cust_name = 0x7f090115;

        public static int cust_no = 0x7f090116;

        public static int custate = 0x7f090117;

        public static int customdialog = 0x7f09011a;

        public static int debit = 0x7f09011e;

        public static int debitvalue = 0x7f09011f;

        public static int description = 0x7f090128;

        public static int dialog_et_member = 0x7f090131;

        public static int dialog_et_nooperator = 0x7f090132;

        public static int dialog_et_operator = 0x7f090133;

        public static int dialog_oid = 0x7f090137;

        public static int dialog_operator = 0x7f090138;

        public static int dialog_operator_lv = 0x7f090139;

        public static int dialoglist = 0x7f09013b;

        public static int discount = 0x7f090145;

        public static int disctext = 0x7f090146;

        public static int dmr_bal = 0x7f090148;

        public static int dmr_row = 0x7f090149;

        public static int dmrtext = 0x7f09014a;

        public static int download_receipt = 0x7f09014b;

        public static int ePin = 0x7f090157;

        public static int editpro_address1 = 0x7f090161;

        public static int editpro_firm = 0x7f090162;

        public static int editpro_fname = 0x7f090163;

        public static int editpro_lname = 0x7f090164;

        public static int edtpassword = 0x7f090165;

        public static int email = 0x7f090167;

        public static int enquiry = 0x7f09016b;

        public static int enquiry_mtype = 0x7f09016c;

        public static int et_amount = 0x7f090170;

        public static int etusername = 0x7f090171;

        public static int exp_list = 0x7f090173;

        public static int fab_filter = 0x7f090176;

        public static int firm = 0x7f09017c;

        public static int firmname = 0x7f09017d;

        public static int five = 0x7f090183;

        public static int fname = 0x7f090187;

        public static int footer_login = 0x7f090188;

        public static int forgot_password = 0x7f09018b;

        public static int four = 0x7f09018c;

        public static int frameMember1 = 0x7f09018e;

        public static int frame_container = 0x7f09018f;

        public static int generate_voucher = 0x7f090193;

        public static int header = 0x7f0901a1;

        public static int headingtrn1 = 0x7f0901a9;

        public static int headingtrn2 = 0x7f0901aa;

        public static int headingtrn3 = 0x7f0901ab;

        public static int headingtrn4 = 0x7f0901ac;

        public static int headingtrn5 = 0x7f0901ad;

        public static int home_foter = 0x7f0901b3;

        public static int home_recycler_view = 0x7f0901b4;

        public static int idLayout = 0x7f0901be;

        public static int ifsc = 0x7f0901c0;

        public static int imgIcon = 0x7f0901c7;

        public static int imgsearch = 0x7f0901cb;

        public static int info_btn = 0x7f0901d0;

        public static int inputlayoutId = 0x7f0901da;

        public static int item_image = 0x7f0901e4;

        public static int item_text = 0x7f0901e5;

        public static int iv_qrcode = 0x7f0901e7;

        public static int languange = 0x7f0901ec;

        public static int lasttrn = 0x7f0901ed;

        public static int layout = 0x7f0901ee;

        public static int layout1 = 0x7f0901ef;

        public static int layout_other = 0x7f0901f1;

        public static int layout_report = 0x7f0901f2;

        public static int ledgerreport = 0x7f0901f8;

        public static int linearLayout3 = 0x7f090201;

        public static int linearLayoutone = 0x7f090202;

        public static int linearLayouttwo = 0x7f090203;

        public static int listComplaintStatus = 0x7f090204;

        public static int listLedger = 0x7f090206;

        public static int listMemberlist = 0x7f090207;

        public static int listMoutstanding = 0x7f090209;

        public static int listTopupReceiveReport = 0x7f09020a;

        public static int listTrnReport = 0x7f09020b;

        public static int listVoucher = 0x7f09020c;

        public static int listmLedger = 0x7f09020f;

        public static int ll_dmr_wallet = 0x7f090210;

        public static int ll_main_bal = 0x7f090211;

        public static int llsmspin = 0x7f090212;

        public static int llvirtual = 0x7f090213;

        public static int lname = 0x7f090214;

        public static int maintext = 0x7f090219;

        public static int mcode = 0x7f090233;

        public static int memberLayou = 0x7f090234;

        public static int membercode = 0x7f090235;

        public static int membername = 0x7f090236;

        public static int menu_other = 0x7f090237;

        public static int mobNo = 0x7f09023b;

        public static int mobile = 0x7f09023c;

        public static int mobileno = 0x7f09023d;

        public static int more = 0x7f090244;

        public static int mtmenu = 0x7f090251;

        public static int newmobno = 0x7f090275;

        public static int newpwd = 0x7f090276;

        public static int newsmspin = 0x7f090277;

        public static int none = 0x7f09027b;

        public static int noofconnection = 0x7f09027c;

        public static int note = 0x7f09027f;

        public static int o_amount = 0x7f090285;

        public static int o_date = 0x7f090286;

        public static int oamount = 0x7f090287;

        public static int odisc = 0x7f090288;

        public static int oferLayout = 0x7f090289;

        public static int offer = 0x7f09028b;

        public static int offerPack = 0x7f09028c;

        public static int offer_layout = 0x7f09028d;

        public static int oldmobno = 0x7f09028e;

        public static int oldpwd = 0x7f09028f;

        public static int oldsmspin = 0x7f090290;

        public static int one = 0x7f090294;

        public static int open = 0x7f090295;

        public static int oprImage = 0x7f0902a4;

        public static int oprList = 0x7f0902a5;

        public static int oprName = 0x7f0902a6;

        public static int opr_image = 0x7f0902a7;

        public static int otp = 0x7f0902ad;

        public static int otpInputLayout = 0x7f0902ae;

        public static int outstandingValue = 0x7f0902b2;

        public static int outstandinglayout = 0x7f0902b3;

        public static int pAmount = 0x7f0902b7;

        public static int pAmount2 = 0x7f0902b8;

        public static int pCustomermobile = 0x7f0902b9;

        public static int pPin = 0x7f0902ba;

        public static int pager = 0x7f0902bc;

        public static int pancard = 0x7f0902bd;

        public static int particulars = 0x7f0902c3;

        public static int password = 0x7f0902c4;

        public static int paymentOption = 0x7f0902ca;

        public static int pin = 0x7f0902ce;

        public static int pincode = 0x7f0902cf;

        public static int pmode = 0x7f0902d0;

        public static int pro_address = 0x7f0902d4;

        public static int pro_bal = 0x7f0902d5;

        public static int pro_bdate = 0x7f0902d6;

        public static int pro_city = 0x7f0902d7;

        public static int pro_commision = 0x7f0902d8;

        public static int pro_dpattern = 0x7f0902d9;

        public static int pro_email = 0x7f0902da;

        public static int pro_firm = 0x7f0902db;

        public static int pro_mcode = 0x7f0902dc;

        public static int pro_mid = 0x7f0902dd;

        public static int pro_mobile = 0x7f0902de;

        public static int pro_name = 0x7f0902df;

        public static int pro_parent = 0x7f0902e0;

        public static int profile_pic = 0x7f0902ec;

        public static int proof_aadhaarcard_image = 0x7f0902f0;

        public static int proof_aadhaarcard_no = 0x7f0902f1;

        public static int proof_aadhaarcardback_image = 0x7f0902f2;

        public static int proof_driving_image = 0x7f0902f3;

        public static int proof_driving_no = 0x7f0902f4;

        public static int proof_election_image = 0x7f0902f5;

        public static int proof_election_no = 0x7f0902f6;

        public static int proof_gst_image = 0x7f0902f7;

        public static int proof_gst_no = 0x7f0902f8;

        public static int proof_pancard_image = 0x7f0902f9;

        public static int proof_pancard_no = 0x7f0902fa;

        public static int radio0 = 0x7f0902fd;

        public static int radio1 = 0x7f0902fe;

        public static int radioGroup = 0x7f0902ff;

        public static int radioGroup1 = 0x7f090300;

        public static int rd_admin = 0x7f090330;

        public static int rd_parent = 0x7f090331;

        public static int rdbRTL = 0x7f090332;

        public static int rdbSelf = 0x7f090333;

        public static int reason = 0x7f090334;

        public static int receipt_image = 0x7f090337;

        public static int received = 0x7f090338;

        public static int receivedValue = 0x7f090339;

        public static int rechargemenu = 0x7f09033d;

        public static int recycler_view = 0x7f090340;

        public static int refNo = 0x7f090342;

        public static int ref_mobile = 0x7f090343;

        public static int refill = 0x7f090344;

        public static int refillValue = 0x7f090345;

        public static int refno = 0x7f090346;

        public static int refresh = 0x7f090347;

        public static int remarks = 0x7f090348;

        public static int removeVoucher = 0x7f090349;

        public static int reply = 0x7f09034a;

        public static int report_layout = 0x7f09034c;

        public static int report_recycler_view = 0x7f09034d;

        public static int reportmenu = 0x7f09034e;

        public static int rootLayout = 0x7f090357;

        public static int rt_layout = 0x7f09035a;

        public static int rtypeRadio = 0x7f09035b;

        public static int rv_rpt = 0x7f09035c;

        public static int sDiscount = 0x7f09035d;

        public static int sGroup = 0x7f09035e;

        public static int sScheme = 0x7f09035f;

        public static int sState = 0x7f090360;

        public static int selesctopr = 0x7f09037b;

        public static int sernm = 0x7f090386;

        public static int service_name = 0x7f090387;

        public static int setLedgerFromdate = 0x7f090389;

        public static int setLedgerTodate = 0x7f09038a;

        public static int setTrnFromdate = 0x7f09038b;

        public static int setTrnTodate = 0x7f09038c;

        public static int setTrndate = 0x7f09038d;

        public static int setVoucherdate = 0x7f09038e;

        public static int setstatusdate = 0x7f09038f;

        public static int smspin = 0x7f09039f;

        public static int spinnerOperator = 0x7f0903a7;

        public static int spinnerimageIcon = 0x7f0903a8;

        public static int state = 0x7f0903b9;

        public static int status = 0x7f0903bc;

        public static int submitBtn = 0x7f0903c1;

        public static int tableRow2 = 0x7f0903c8;

        public static int tableRow3 = 0x7f0903c9;

        public static int tabs = 0x7f0903ca;

        public static int tamount = 0x7f0903d9;

        public static int tby = 0x7f0903da;

        public static int tdate = 0x7f0903db;

        public static int textView2 = 0x7f0903e4;

        public static int text_mt = 0x7f0903e8;

        public static int text_other = 0x7f0903e9;

        public static int text_recharge = 0x7f0903ea;

        public static int three = 0x7f0903f1;

        public static int topup_amnt = 0x7f0903fa;

        public static int topup_bal = 0x7f0903fb;

        public static int topup_bal1 = 0x7f0903fc;

        public static int topup_layout2 = 0x7f0903fd;

        public static int topup_mcode = 0x7f0903fe;

        public static int topup_mob = 0x7f0903ff;

        public static int topup_name = 0x7f090400;

        public static int topup_outstanding = 0x7f090401;

        public static int topuprcvreport = 0x7f090402;

        public static int topuptrans = 0x7f090403;

        public static int totalrecharge = 0x7f090405;

        public static int totamt = 0x7f090406;

        public static int totchg = 0x7f090407;

        public static int totdisc = 0x7f090408;

        public static int tottrn = 0x7f090409;

        public static int trl_amount = 0x7f090416;

        public static int trl_bankValue = 0x7f090417;

        public static int trl_date = 0x7f090418;

        public static int trl_discper = 0x7f090419;

        public static int trl_discrs = 0x7f09041a;

        public static int trl_firm = 0x7f09041b;

        public static int trl_mcode = 0x7f09041c;

        public static int trl_oid = 0x7f09041d;

        public static int trl_pmode = 0x7f09041e;

        public static int trl_topup = 0x7f09041f;

        public static int trl_wallet = 0x7f090420;

        public static int trn_custMob = 0x7f090422;

        public static int trn_date = 0x7f090423;

        public static int trn_id = 0x7f090424;

        public static int trn_operator = 0x7f090425;

        public static int trn_smspin = 0x7f090426;

        public static int trn_status = 0x7f090427;

        public static int trndate = 0x7f090429;

        public static int trnno = 0x7f09042a;

        public static int trnreport = 0x7f09042b;

        public static int trnstatus_smspin = 0x7f09042d;

        public static int try_amnt = 0x7f09042e;

        public static int try_id = 0x7f09042f;

        public static int tstatus = 0x7f090430;

        public static int tv_no_data = 0x7f090433;

        public static int twallet = 0x7f090434;

        public static int two = 0x7f090435;

        public static int txtScheme = 0x7f090436;

        public static int txtState = 0x7f090437;

        public static int txtTitle = 0x7f090438;

        public static int txt_bal = 0x7f090439;

        public static int txt_discount = 0x7f09043a;

        public static int txt_dmrwalet = 0x7f09043b;

        public static int txt_dtnotification = 0x7f09043c;

        public static int txt_mainwallet = 0x7f09043e;

        public static int txt_outstanding = 0x7f09043f;

        public static int txt_proof1 = 0x7f090440;

        public static int txt_report = 0x7f090441;

        public static int txt_ttloutstanding = 0x7f090443;

        public static int txtbal = 0x7f090445;

        public static int txtbankOption = 0x7f090446;

        public static int txtcredit = 0x7f090447;

        public static int txtdebit = 0x7f090448;

        public static int txttrnNo = 0x7f090449;

        public static int upi = 0x7f09044f;

        public static int upload_layout = 0x7f090450;

        public static int vdate = 0x7f090456;

        public static int viewPlans = 0x7f09045b;

        public static int voucherNo = 0x7f090466;

        public static int voucher_amount = 0x7f090467;

        public static int voucher_button = 0x7f090468;

        public static int voucher_remarks = 0x7f090469;

        public static int webview = 0x7f09046a;

        public static int listLastRecharge = 0x7f090205;

        public static int btnLayout = 0x7f0900a9;

        private id() {}
    }
    public static final class integer {
        public static int aadharno_length = 0x7f0a0000;

        public static int custID_length = 0x7f0a000a;

        public static int dth_length = 0x7f0a000d;

        public static int fname_length = 0x7f0a000e;

        public static int lname_length = 0x7f0a0011;

        private integer() {}
    }
    public static final class layout {
        public static int activity_base = 0x7f0c001c;

        public static int activity_dth_activation_connection = 0x7f0c001d;

        public static int activity_earnings_report = 0x7f0c001e;

        public static int activity_edit_profile = 0x7f0c001f;

        public static int activity_forget_pwd = 0x7f0c0020;

        public static int activity_home_page = 0x7f0c0021;

        public static int activity_iciciupi = 0x7f0c0022;

        public static int activity_k_y_c_upload = 0x7f0c0023;

        public static int activity_login = 0x7f0c0024;

        public static int activity_login_o_t_p = 0x7f0c0025;

        public static int activity_main = 0x7f0c0026;

        public static int activity_my_profile = 0x7f0c0027;

        public static int activity_splash = 0x7f0c0028;

        public static int autocompletetextview_layout = 0x7f0c002b;

        public static int bottom_sheet = 0x7f0c002d;

        public static int card_item_topuplist = 0x7f0c002e;

        public static int card_item_topupreceivelist = 0x7f0c002f;

        public static int changemobno = 0x7f0c0030;

        public static int changepwd = 0x7f0c0031;

        public static int changesmspin = 0x7f0c0032;

        public static int complaint_status = 0x7f0c0033;

        public static int complaint_status_custom_row = 0x7f0c0034;

        public static int complaint_statusreport = 0x7f0c0035;

        public static int complaintregister = 0x7f0c0036;

        public static int contactus = 0x7f0c0037;

        public static int customdialoglayout = 0x7f0c003b;

        public static int daily_report = 0x7f0c003c;

        public static int discount_matrix_row = 0x7f0c0052;

        public static int discountledger = 0x7f0c0053;

        public static int dth = 0x7f0c0057;

        public static int dthactivation_connection = 0x7f0c0058;

        public static int dthactivation_customer = 0x7f0c0059;

        public static int earnings_cust_row = 0x7f0c005a;

        public static int enquiry = 0x7f0c0060;

        public static int filter_report = 0x7f0c0061;

        public static int fragment_report = 0x7f0c0063;

        public static int gridview_operator_row = 0x7f0c0064;

        public static int gridview_row = 0x7f0c0065;

        public static int layout_new_kycupload = 0x7f0c006e;

        public static int ledger_custom_row = 0x7f0c006f;

        public static int listview_item_row = 0x7f0c0071;

        public static int memberdebit = 0x7f0c0086;

        public static int memberledger = 0x7f0c0087;

        public static int memberledger_report = 0x7f0c0088;

        public static int memberlist = 0x7f0c0089;

        public static int memberlist_custom_row = 0x7f0c008a;

        public static int memberoutstanding = 0x7f0c008b;

        public static int moutstanding_custom_layout = 0x7f0c008c;

        public static int myledger = 0x7f0c00ad;

        public static int myledger_report = 0x7f0c00ae;

        public static int newsticker_list_item = 0x7f0c00b0;

        public static int ntd_mt_homepage = 0x7f0c00be;

        public static int offline_report_row = 0x7f0c00c5;

        public static int operator_list = 0x7f0c00c6;

        public static int oserinput = 0x7f0c00c8;

        public static int postpaid = 0x7f0c00c9;

        public static int prepaid = 0x7f0c00ca;

        public static int prepaidactivity = 0x7f0c00cb;

        public static int recharge_report = 0x7f0c00da;

        public static int registration = 0x7f0c00db;

        public static int roffer_plan_row = 0x7f0c00de;

        public static int roffer_recharge = 0x7f0c00df;

        public static int select_opertor = 0x7f0c00e6;

        public static int spinner_item_row = 0x7f0c00e7;

        public static int topup_request = 0x7f0c00eb;

        public static int topupreceivelist = 0x7f0c00ec;

        public static int topupreceivelistreport = 0x7f0c00ed;

        public static int topuprequestlist = 0x7f0c00ee;

        public static int topuptransfer = 0x7f0c00ef;

        public static int transactionreport = 0x7f0c00f0;

        public static int transactionreportinput = 0x7f0c00f1;

        public static int transactionstatus = 0x7f0c00f2;

        public static int trl_child_item = 0x7f0c00f3;

        public static int trl_customdialoglayout = 0x7f0c00f4;

        public static int trl_default_item = 0x7f0c00f5;

        public static int trnstatus_report = 0x7f0c00f7;

        public static int utility_report = 0x7f0c00f8;

        public static int view_plans_layout = 0x7f0c00fc;

        public static int voucher_custom_row = 0x7f0c00fe;

        public static int voucherentry = 0x7f0c00ff;

        public static int voucherreports = 0x7f0c0100;

        public static int lastrecharge_report = 0x7f0c006c;

        public static int trnreport_custom_row = 0x7f0c00f6;

        private layout() {}
    }
    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;

        public static int ic_launcher_foreground = 0x7f0f0001;

        public static int ic_launcher_round = 0x7f0f0002;

        private mipmap() {}
    }
    public static final class string {
        public static int AutoChkOfer = 0x7f120000;

        public static int Back = 0x7f120001;

        public static int RememberMe = 0x7f120004;

        public static int aadharbackimage = 0x7f120005;

        public static int aadhardno = 0x7f120006;

        public static int aadharfrontimage = 0x7f120007;

        public static int aadharimage = 0x7f120008;

        public static int aadharnofront = 0x7f120009;

        public static int aadharphotoback = 0x7f12000a;

        public static int acc_holder = 0x7f120026;

        public static int acc_no = 0x7f120027;

        public static int account = 0x7f120028;

        public static int addreessproof = 0x7f120029;

        public static int address = 0x7f12002a;

        public static int adres1 = 0x7f12002e;

        public static int adres2 = 0x7f12002f;

        public static int adres3 = 0x7f120030;

        public static int adreslin1 = 0x7f120031;

        public static int adth = 0x7f120032;

        public static int aeps_report = 0x7f120034;

        public static int aeps_settelment = 0x7f120035;

        public static int aeps_settlement = 0x7f120036;

        public static int aeps_settlement_account = 0x7f120037;

        public static int aeps_settlement_report = 0x7f120038;

        public static int aepsreport = 0x7f120039;

        public static int aircel = 0x7f12003a;

        public static int airtel = 0x7f12003b;

        public static int app_name = 0x7f12003e;

        public static int attchments = 0x7f120040;

        public static int available = 0x7f120041;

        public static int balancevalidity = 0x7f120044;

        public static int bankdetails = 0x7f120045;

        public static int bankname = 0x7f120046;

        public static int bigtv = 0x7f120047;

        public static int billpyment = 0x7f120048;

        public static int book_report = 0x7f120049;

        public static int booked = 0x7f12004b;

        public static int bookid = 0x7f12004c;

        public static int branch = 0x7f120053;

        public static int broadbandid = 0x7f120054;

        public static int bsnl = 0x7f120055;

        public static int btn_custinfo = 0x7f120056;

        public static int btn_login = 0x7f120057;

        public static int btn_simplepplan = 0x7f12005a;

        public static int btn_viewplan = 0x7f12005d;

        public static int bus_seat_detail = 0x7f12005f;

        public static int businessproof = 0x7f120061;

        public static int but_done = 0x7f120062;

        public static int cabeltvid = 0x7f120064;

        public static int cancel_report = 0x7f12006d;

        public static int cancel_ticket = 0x7f12006e;

        public static int careno = 0x7f12006f;

        public static int changemobileno = 0x7f120070;

        public static int changetheme = 0x7f120072;

        public static int charges = 0x7f120076;

        public static int chckopr = 0x7f120077;

        public static int chngesmscenter = 0x7f120079;

        public static int choose_bank = 0x7f12007a;

        public static int cid = 0x7f12007b;

        public static int city = 0x7f12007c;

        public static int city_search = 0x7f12007d;

        public static int clear = 0x7f12007e;

        public static int closeing = 0x7f120080;

        public static int cntn_booking = 0x7f120081;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120083;

        public static int com_google_firebase_crashlytics_version_control_info = 0x7f120084;

        public static int common_error = 0x7f120086;

        public static int conamount = 0x7f120099;

        public static int creditcardid = 0x7f12009c;

        public static int custMob = 0x7f1200a6;

        public static int cust_bill_no = 0x7f1200a7;

        public static int cust_id_no = 0x7f1200a8;

        public static int date = 0x7f1200aa;

        public static int default_web_client_id = 0x7f1200ab;

        public static int dest = 0x7f1200ad;

        public static int discount_matrix = 0x7f1200c1;

        public static int dishtv = 0x7f1200c2;

        public static int dmr_bal = 0x7f1200c3;

        public static int dob = 0x7f1200c4;

        public static int done = 0x7f1200c5;

        public static int download = 0x7f1200c6;

        public static int drivingimage = 0x7f1200c7;

        public static int drivingno = 0x7f1200c8;

        public static int earning_report = 0x7f1200cc;

        public static int editprofile = 0x7f1200ce;

        public static int eductionid = 0x7f1200cf;

        public static int electionimage = 0x7f1200d0;

        public static int electionno = 0x7f1200d1;

        public static int electricity = 0x7f1200d2;

        public static int electricityserviceid = 0x7f1200d3;

        public static int emi = 0x7f1200d4;

        public static int emiserviceid = 0x7f1200d5;

        public static int entrPassword = 0x7f1200db;

        public static int fasttag = 0x7f1200e2;

        public static int fasttagid = 0x7f1200e3;

        public static int female = 0x7f1200e5;

        public static int firebase_database_url = 0x7f1200e6;

        public static int firm_name = 0x7f1200e7;

        public static int forgot_pwd = 0x7f1200ea;

        public static int gas = 0x7f1200eb;

        public static int gasserviceid = 0x7f1200ec;

        public static int gcm_defaultSenderId = 0x7f1200ed;

        public static int gender = 0x7f1200ee;

        public static int generate_voucher = 0x7f1200ef;

        public static int goBack = 0x7f1200f1;

        public static int google_api_key = 0x7f1200f2;

        public static int google_app_id = 0x7f1200f3;

        public static int google_crash_reporting_api_key = 0x7f1200f4;

        public static int google_storage_bucket = 0x7f1200f5;

        public static int gstimage = 0x7f1200f6;

        public static int gstno = 0x7f1200f7;

        public static int hint_oldpwd = 0x7f1200f9;

        public static int hint_password = 0x7f1200fa;

        public static int hint_smspin = 0x7f1200fb;

        public static int hint_username = 0x7f1200fc;

        public static int hospitalid = 0x7f1200fe;

        public static int housingid = 0x7f120100;

        public static int idea = 0x7f120102;

        public static int ifsc = 0x7f120103;

        public static int imageDes = 0x7f120104;

        public static int inquiry = 0x7f120106;

        public static int insurance = 0x7f120107;

        public static int insuranceserviceid = 0x7f120108;

        public static int internet = 0x7f120109;

        public static int internetserviceid = 0x7f12010a;

        public static int ladies = 0x7f120110;

        public static int landmark = 0x7f120111;

        public static int landserviceid = 0x7f120112;

        public static int last_recharge = 0x7f120113;

        public static int lbl_age = 0x7f120115;

        public static int lbl_amnt = 0x7f120116;

        public static int lbl_bdate = 0x7f120117;

        public static int lbl_broadband = 0x7f120118;

        public static int lbl_cabletv = 0x7f120119;

        public static int lbl_call = 0x7f12011a;

        public static int lbl_complaintentery = 0x7f12011b;

        public static int lbl_complaintstatus = 0x7f12011c;

        public static int lbl_creditcard = 0x7f12011d;

        public static int lbl_dailyreport = 0x7f12011f;

        public static int lbl_date = 0x7f120120;

        public static int lbl_disPattern = 0x7f120121;

        public static int lbl_discountledger = 0x7f120122;

        public static int lbl_dthrecharge = 0x7f120124;

        public static int lbl_education = 0x7f120125;

        public static int lbl_email = 0x7f120127;

        public static int lbl_express = 0x7f120129;

        public static int lbl_fasttag = 0x7f12012a;

        public static int lbl_firm = 0x7f12012c;

        public static int lbl_firmvalid = 0x7f12012d;

        public static int lbl_fname = 0x7f12012e;

        public static int lbl_groupName = 0x7f120131;

        public static int lbl_gstno = 0x7f120132;

        public static int lbl_home = 0x7f120133;

        public static int lbl_hospital = 0x7f120134;

        public static int lbl_housing = 0x7f120135;

        public static int lbl_landline = 0x7f120138;

        public static int lbl_lname = 0x7f12013a;

        public static int lbl_loan = 0x7f12013b;

        public static int lbl_loanrepay = 0x7f12013c;

        public static int lbl_loanrepayid = 0x7f12013d;

        public static int lbl_member = 0x7f12013f;

        public static int lbl_memberdiscledger = 0x7f120140;

        public static int lbl_memberledger = 0x7f120141;

        public static int lbl_memberlst = 0x7f120142;

        public static int lbl_mname = 0x7f120143;

        public static int lbl_moneytrnreport = 0x7f120145;

        public static int lbl_muncipaltax = 0x7f120146;

        public static int lbl_mycommision = 0x7f120147;

        public static int lbl_myledger = 0x7f120148;

        public static int lbl_operatorlst = 0x7f12014d;

        public static int lbl_payinstallment = 0x7f120150;

        public static int lbl_postpaidrecharge = 0x7f120152;

        public static int lbl_prepaidrecharge = 0x7f120154;

        public static int lbl_reason = 0x7f120155;

        public static int lbl_scheme = 0x7f120156;

        public static int lbl_service = 0x7f120157;

        public static int lbl_shopname = 0x7f120158;

        public static int lbl_state = 0x7f120159;

        public static int lbl_statusselector = 0x7f12015a;

        public static int lbl_subscription = 0x7f12015b;

        public static int lbl_topup = 0x7f12015d;

        public static int lbl_topupTextview = 0x7f12015e;

        public static int lbl_trnreport = 0x7f12015f;

        public static int lbl_waterbill = 0x7f120161;

        public static int lbl_webview = 0x7f120162;

        public static int loading = 0x7f12016b;

        public static int loanamt = 0x7f12016c;

        public static int loanserviceid = 0x7f12016d;

        public static int male = 0x7f120181;

        public static int mcode = 0x7f120198;

        public static int membernotfound = 0x7f120199;

        public static int middle = 0x7f12019a;

        public static int mob = 0x7f12019c;

        public static int mode = 0x7f12019e;

        public static int moneytransafer = 0x7f12019f;

        public static int moutstanding = 0x7f1201a0;

        public static int mpin = 0x7f1201a2;

        public static int msg_token_fmt = 0x7f1201a3;

        public static int mts = 0x7f1201e3;

        public static int mtype = 0x7f1201e4;

        public static int muncipalid = 0x7f1201e5;

        public static int name = 0x7f1201e7;

        public static int nav_complaints = 0x7f1201e8;

        public static int nav_home = 0x7f1201e9;

        public static int nav_profile = 0x7f1201ea;

        public static int nav_reports = 0x7f1201eb;

        public static int nav_summary = 0x7f1201ec;

        public static int nav_support = 0x7f1201ed;

        public static int new_mobno = 0x7f1201f0;

        public static int new_pwd = 0x7f1201f1;

        public static int new_smscenter = 0x7f1201f2;

        public static int new_smspin = 0x7f1201f3;

        public static int news = 0x7f1201f4;

        public static int nooperatorlist = 0x7f1201f6;

        public static int not_remember = 0x7f1201f7;

        public static int offlineservicesreport = 0x7f120203;

        public static int old_mobno = 0x7f120204;

        public static int openin = 0x7f120206;

        public static int opr_airtel = 0x7f120207;

        public static int ord_amt = 0x7f120208;

        public static int order_date = 0x7f120209;

        public static int outstanding = 0x7f12020b;

        public static int pancardimage = 0x7f12020c;

        public static int pancardno = 0x7f12020d;

        public static int passportphoto = 0x7f12020e;

        public static int paymentMode = 0x7f120215;

        public static int pdccheqno1 = 0x7f120216;

        public static int pdccheqno2 = 0x7f120217;

        public static int personal = 0x7f120218;

        public static int pincode = 0x7f12021c;

        public static int plscheckopldsms = 0x7f12021e;

        public static int plsenteraadharno = 0x7f120220;

        public static int plsenteradres = 0x7f120221;

        public static int plsenteralldetail = 0x7f120222;

        public static int plsenteranyone = 0x7f120224;

        public static int plsenterbillno = 0x7f120225;

        public static int plsentercitynm = 0x7f120227;

        public static int plsenterconamt = 0x7f120228;

        public static int plsentercustid = 0x7f12022a;

        public static int plsentercustid_no = 0x7f12022b;

        public static int plsentercustmobileno = 0x7f12022c;

        public static int plsenterdiscount = 0x7f12022f;

        public static int plsenteremail = 0x7f120230;

        public static int plsenterfirm = 0x7f120232;

        public static int plsenterfname = 0x7f120233;

        public static int plsentergroup = 0x7f120234;

        public static int plsenterlname = 0x7f120236;

        public static int plsentermname = 0x7f120237;

        public static int plsenteroldmobcorrect = 0x7f12023b;

        public static int plsenteroldpwdcorrect = 0x7f12023c;

        public static int plsenterone = 0x7f12023d;

        public static int plsenterpanno = 0x7f12023e;

        public static int plsenterpassword = 0x7f12023f;

        public static int plsenterpincode = 0x7f120240;

        public static int plsenterreason = 0x7f120241;

        public static int plsentertrnno = 0x7f120243;

        public static int plsenteruseid = 0x7f120244;

        public static int plsenterwoemail = 0x7f120245;

        public static int plsselctid = 0x7f120246;

        public static int plsseldrop = 0x7f120247;

        public static int plsselectmtype = 0x7f120249;

        public static int plsselectoperatoroption = 0x7f12024a;

        public static int plsselectservice = 0x7f12024c;

        public static int plsselectstate = 0x7f12024d;

        public static int plsselectstatusoption = 0x7f12024e;

        public static int plsselpickup = 0x7f120251;

        public static int plsslctcmplnt = 0x7f120252;

        public static int plsslctcmplnttype = 0x7f120253;

        public static int plsuplodaadharbkpic = 0x7f120254;

        public static int plsuplodaadharpic = 0x7f120255;

        public static int plsuplodpanpic = 0x7f120256;

        public static int plsuplodpic = 0x7f120257;

        public static int prod_ord_status = 0x7f12025a;

        public static int project_id = 0x7f12025c;

        public static int purchase = 0x7f12025e;

        public static int pwd_errormsg = 0x7f12025f;

        public static int recharge = 0x7f12027f;

        public static int rechargefinal = 0x7f120280;

        public static int rechargehome = 0x7f120281;

        public static int rechargehomeone = 0x7f120282;

        public static int rechargehometwo = 0x7f120283;

        public static int refmob = 0x7f120285;

        public static int refno = 0x7f120286;

        public static int refresh = 0x7f120287;

        public static int refund = 0x7f120288;

        public static int relience = 0x7f120289;

        public static int relience_cdma = 0x7f12028a;

        public static int relience_gsm = 0x7f12028b;

        public static int remarks = 0x7f12028c;

        public static int report = 0x7f12028d;

        public static int residsince = 0x7f12028e;

        public static int residstatus = 0x7f12028f;

        public static int rofferrecharge = 0x7f120294;

        public static int rupees = 0x7f120295;

        public static int savenext = 0x7f120296;

        public static int seats = 0x7f12029b;

        public static int seats_selected = 0x7f12029c;

        public static int selectWallet = 0x7f12029d;

        public static int selectdate = 0x7f12029e;

        public static int selectdob = 0x7f12029f;

        public static int selected = 0x7f1202a0;

        public static int selectseat = 0x7f1202a1;

        public static int selfbamklist = 0x7f1202a2;

        public static int send_money = 0x7f1202a3;

        public static int setting_and_other_menu = 0x7f1202a6;

        public static int share = 0x7f1202a7;

        public static int shopphoto = 0x7f1202a9;

        public static int sms = 0x7f1202ac;

        public static int source = 0x7f1202ae;

        public static int spinner_prompt = 0x7f1202af;

        public static int status_check = 0x7f1202b3;

        public static int stel = 0x7f1202b4;

        public static int submit = 0x7f1202b5;

        public static int subscriptionid = 0x7f1202b6;

        public static int suntv = 0x7f1202b7;

        public static int sur = 0x7f1202b8;

        public static int sync_city = 0x7f1202b9;

        public static int tata = 0x7f1202bb;

        public static int tata_docomo = 0x7f1202bc;

        public static int tata_indicom = 0x7f1202bd;

        public static int tatasky = 0x7f1202be;

        public static int tcktcancel = 0x7f1202bf;

        public static int tendigitnumber = 0x7f1202c0;

        public static int termcondi = 0x7f1202c1;

        public static int termscondition = 0x7f1202c2;

        public static int texttopup = 0x7f1202c3;

        public static int ticketid = 0x7f1202c4;

        public static int topup = 0x7f1202c6;

        public static int topup_date = 0x7f1202c7;

        public static int topuprcv = 0x7f1202c9;

        public static int topuptransfer = 0x7f1202cc;

        public static int total_amt = 0x7f1202cd;

        public static int total_chg = 0x7f1202ce;

        public static int total_disc = 0x7f1202cf;

        public static int total_trn = 0x7f1202d0;

        public static int totoalcommission = 0x7f1202d1;

        public static int totolrecharge = 0x7f1202d2;

        public static int transfer = 0x7f1202d3;

        public static int trnno = 0x7f1202d4;

        public static int trnnotfound = 0x7f1202d5;

        public static int trnreport = 0x7f1202d6;

        public static int txt_changepwd = 0x7f1202da;

        public static int txt_changesmspin = 0x7f1202db;

        public static int txt_clicktocall = 0x7f1202dc;

        public static int txt_cmplnt_details = 0x7f1202dd;

        public static int txt_complaint_type = 0x7f1202e0;

        public static int txt_customerid = 0x7f1202e1;

        public static int txt_customermob = 0x7f1202e2;

        public static int txt_discount = 0x7f1202e3;

        public static int txt_dmrwallet = 0x7f1202e4;

        public static int txt_mainWallet = 0x7f1202e6;

        public static int txt_mainwallet = 0x7f1202e7;

        public static int txt_member = 0x7f1202e9;

        public static int txt_notification = 0x7f1202ea;

        public static int txt_pin = 0x7f1202eb;

        public static int txt_reports = 0x7f1202ec;

        public static int uid_error = 0x7f1202f2;

        public static int uninor = 0x7f1202f3;

        public static int upi = 0x7f1202f4;

        public static int uploadType = 0x7f1202f5;

        public static int upload_kyc = 0x7f1202f6;

        public static int userphoto = 0x7f1202f7;

        public static int utility_service_report = 0x7f1202f8;

        public static int vcaccount = 0x7f1202f9;

        public static int vdth = 0x7f1202fa;

        public static int videocon = 0x7f1202fb;

        public static int virgin = 0x7f1202fc;

        public static int virtualaccount = 0x7f1202fd;

        public static int vodafone = 0x7f1202fe;

        public static int wallet = 0x7f120300;

        public static int waterserviceid = 0x7f120301;

        public static int welcome = 0x7f120302;

        public static int workemailid = 0x7f120303;

        public static int xpkyc = 0x7f120304;

        public static int lbl_addmoney = 0x7f120114;

        public static int plsenteramnt = 0x7f120223;

        public static int plsentercrectamnt = 0x7f120229;

        public static int checkinternet = 0x7f120078;

        public static int error_occured = 0x7f1200de;

        private string() {}
    }
    public static final class style {
        public static int AppTheme_NoActionBar = 0x7f13000d;

        public static int Commanspace = 0x7f13012b;

        public static int DialogAnimation = 0x7f13012c;

        public static int DialogSlideAnim = 0x7f13012d;

        public static int DrawerArrowStyle = 0x7f13012e;

        public static int Theme_MultiWallet = 0x7f130282;

        public static int Theme_ralrarix = 0x7f130283;

        public static int commargin = 0x7f130477;

        private style() {}
    }
    public static final class xml {
        public static int backup_rules = 0x7f150000;

        public static int data_extraction_rules = 0x7f150001;

        private xml() {}
    }
}
