package com.mb.bot.app;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int array_activity_bt_color = 2130903040;

    public static final int array_generate_bg = 2130903041;

    public static final int array_home_write = 2130903042;

    public static final int array_login_tv_bg = 2130903043;

    public static final int array_member_cl_bg = 2130903044;

    public static final int array_member_tv_reel = 2130903045;

    public static final int array_member_tv_title = 2130903046;

    public static final int array_member_tv_vip_bg = 2130903047;

    public static final int array_mine_tv_vip_bg = 2130903048;

    public static final int array_mine_weixin_bg = 2130903049;

    public static final int array_password_code_bg = 2130903050;

    public static final int array_report_bt_color = 2130903051;
  }

  public static final class color {
    private color() {}

    public static final int black = 2131099688;

    public static final int color_0077FF = 2131099702;

    public static final int color_333333 = 2131099703;

    public static final int color_3D70FF = 2131099704;

    public static final int color_666666 = 2131099705;

    public static final int color_AFB5C2 = 2131099706;

    public static final int color_BDBEC0 = 2131099707;

    public static final int color_F0F3FC = 2131099708;

    public static final int color_F13546 = 2131099709;

    public static final int color_F2F3F6 = 2131099710;

    public static final int color_bdbec0 = 2131099711;

    public static final int purple_200 = 2131100301;

    public static final int purple_500 = 2131100302;

    public static final int purple_700 = 2131100303;

    public static final int teal_200 = 2131100318;

    public static final int teal_700 = 2131100319;

    public static final int white = 2131100353;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 2131165266;

    public static final int activity_vertical_margin = 2131165267;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_verify_dialog = 2131230807;

    public static final int bnv_item_text_selector = 2131230809;

    public static final int center_tab_line = 2131230818;

    public static final int consult_indiacator_selected = 2131230819;

    public static final int custom_progress_bar = 2131230820;

    public static final int dialog_bg = 2131230826;

    public static final int ic_brush = 2131230828;

    public static final int ic_login_bg = 2131230831;

    public static final int login_btn_normal = 2131230840;

    public static final int shape_bg_search = 2131230957;

    public static final int shape_bg_search_type_left = 2131230958;
  }

  public static final class id {
    private id() {}

    public static final int RLinearLayout = 2131296275;

    public static final int appBar = 2131296356;

    public static final int banner = 2131296365;

    public static final int bridgeWebView = 2131296386;

    public static final int cbAgreement = 2131296399;

    public static final int cbIsShow = 2131296400;

    public static final int cbReVisible = 2131296401;

    public static final int cbVisible = 2131296402;

    public static final int clAIContinuation = 2131296426;

    public static final int clAIProof = 2131296427;

    public static final int clAIWriteStep = 2131296428;

    public static final int clAIWriteTitle = 2131296429;

    public static final int clAll = 2131296430;

    public static final int clApply = 2131296431;

    public static final int clCustomization = 2131296432;

    public static final int clHorizontal = 2131296433;

    public static final int clIntentPersonal = 2131296434;

    public static final int clLove = 2131296435;

    public static final int clMissive = 2131296436;

    public static final int clPersonal = 2131296437;

    public static final int clStepTwo = 2131296438;

    public static final int clTop = 2131296439;

    public static final int clVertical = 2131296440;

    public static final int constraintContent = 2131296450;

    public static final int constraintPic = 2131296451;

    public static final int constraintSearchAll = 2131296452;

    public static final int container = 2131296453;

    public static final int customToolBar = 2131296466;

    public static final int edContent = 2131296507;

    public static final int edDigest = 2131296508;

    public static final int edTitle = 2131296509;

    public static final int edit = 2131296510;

    public static final int editKey = 2131296511;

    public static final int editKeyWord = 2131296512;

    public static final int editTitle = 2131296513;

    public static final int etCode = 2131296522;

    public static final int etContact = 2131296523;

    public static final int etMessage = 2131296524;

    public static final int etName = 2131296525;

    public static final int etPassword = 2131296526;

    public static final int etRePassword = 2131296527;

    public static final int etSearch = 2131296528;

    public static final int etUserCode = 2131296529;

    public static final int etUserPassword = 2131296530;

    public static final int etUserPhone = 2131296531;

    public static final int et_input = 2131296532;

    public static final int feedbackRv = 2131296537;

    public static final int flowLayout = 2131296555;

    public static final int flowLayoutOne = 2131296556;

    public static final int flowLayoutTwo = 2131296557;

    public static final int image = 2131296586;

    public static final int imageAliPay = 2131296587;

    public static final int imageApply = 2131296588;

    public static final int imageBack = 2131296589;

    public static final int imageCenter = 2131296590;

    public static final int imageClean = 2131296591;

    public static final int imageClose = 2131296592;

    public static final int imageCollect = 2131296593;

    public static final int imageContinuation = 2131296594;

    public static final int imageDelete = 2131296595;

    public static final int imageEmpty = 2131296596;

    public static final int imageKeyWordClean = 2131296597;

    public static final int imageLoading = 2131296598;

    public static final int imageManuscriptClean = 2131296599;

    public static final int imageMore = 2131296600;

    public static final int imagePen = 2131296601;

    public static final int imageProof = 2131296602;

    public static final int imageSearchEmpty = 2131296603;

    public static final int imageTitleClean = 2131296604;

    public static final int imageToTop = 2131296605;

    public static final int imageTop = 2131296606;

    public static final int imageUnlogin = 2131296607;

    public static final int imageViewBack = 2131296608;

    public static final int imageViewRight = 2131296609;

    public static final int imageWeChat = 2131296610;

    public static final int imageWrite = 2131296611;

    public static final int imageWriteStep = 2131296612;

    public static final int ivApply = 2131296629;

    public static final int ivBack = 2131296630;

    public static final int ivBg = 2131296631;

    public static final int ivBottom = 2131296632;

    public static final int ivClose = 2131296633;

    public static final int ivCode = 2131296634;

    public static final int ivCorner = 2131296635;

    public static final int ivDel = 2131296636;

    public static final int ivDelete = 2131296637;

    public static final int ivDemo = 2131296638;

    public static final int ivHead = 2131296640;

    public static final int ivImage = 2131296641;

    public static final int ivLeft = 2131296642;

    public static final int ivLove = 2131296643;

    public static final int ivMissive = 2131296644;

    public static final int ivSelect = 2131296647;

    public static final int ivSelected = 2131296648;

    public static final int ivStep = 2131296649;

    public static final int ivTop = 2131296650;

    public static final int ivType = 2131296651;

    public static final int ivVip = 2131296652;

    public static final int keywordFlowLayout = 2131296662;

    public static final int linearBottom = 2131296674;

    public static final int linearContent = 2131296675;

    public static final int linearTitle = 2131296676;

    public static final int ll = 2131296680;

    public static final int llAboutUs = 2131296681;

    public static final int llAgreement = 2131296682;

    public static final int llAliPay = 2131296683;

    public static final int llAll = 2131296684;

    public static final int llBindPhone = 2131296685;

    public static final int llBottom = 2131296686;

    public static final int llClassifyOne = 2131296687;

    public static final int llClassifyTwo = 2131296688;

    public static final int llCopy = 2131296689;

    public static final int llEquities = 2131296690;

    public static final int llFour = 2131296691;

    public static final int llLibrary = 2131296692;

    public static final int llList = 2131296693;

    public static final int llMaterial = 2131296694;

    public static final int llMaterialMore = 2131296695;

    public static final int llModelEssay = 2131296696;

    public static final int llModelEssayMore = 2131296697;

    public static final int llPassword = 2131296698;

    public static final int llPay = 2131296699;

    public static final int llProofread = 2131296700;

    public static final int llQuota = 2131296701;

    public static final int llSearch = 2131296702;

    public static final int llSetNickName = 2131296703;

    public static final int llStepFour = 2131296704;

    public static final int llStepOne = 2131296705;

    public static final int llStepThree = 2131296706;

    public static final int llStepTwo = 2131296707;

    public static final int llVip = 2131296708;

    public static final int llWeChat = 2131296709;

    public static final int llWeiXin = 2131296710;

    public static final int llWriting = 2131296711;

    public static final int loadingText = 2131296720;

    public static final int loading_empty_img = 2131296721;

    public static final int mainNavigation = 2131296729;

    public static final int mainViewPager = 2131296730;

    public static final int mineIvHead = 2131296774;

    public static final int mineLlExchange = 2131296775;

    public static final int mineLlMessage = 2131296776;

    public static final int mineLlOrder = 2131296777;

    public static final int mineLlReport = 2131296778;

    public static final int mineLlSet = 2131296779;

    public static final int mineLlTime = 2131296780;

    public static final int mineLlWeiXin = 2131296781;

    public static final int mineTvName = 2131296782;

    public static final int mine_aboutUs_cl2 = 2131296783;

    public static final int mine_aboutUs_cl3 = 2131296784;

    public static final int mine_aboutUs_cl4 = 2131296785;

    public static final int mine_aboutUs_iv_code = 2131296786;

    public static final int mine_aboutUs_tv_intro = 2131296787;

    public static final int mine_aboutUs_tv_message = 2131296788;

    public static final int mine_aboutUs_tv_phone1 = 2131296789;

    public static final int name = 2131296823;

    public static final int navigationExpert = 2131296826;

    public static final int navigationHome = 2131296827;

    public static final int navigationInformation = 2131296828;

    public static final int navigationMine = 2131296829;

    public static final int navigationNull = 2131296830;

    public static final int nestedScroll = 2131296838;

    public static final int oneRecyclerView = 2131296858;

    public static final int originPrice = 2131296859;

    public static final int phoneEtCode = 2131296875;

    public static final int phoneEtTel = 2131296876;

    public static final int phoneTvAgreement = 2131296877;

    public static final int phoneTvCode = 2131296878;

    public static final int phoneTvLogin = 2131296879;

    public static final int phoneView = 2131296880;

    public static final int price = 2131296889;

    public static final int progress = 2131296890;

    public static final int progressBar = 2131296891;

    public static final int recycler = 2131296914;

    public static final int recyclerFanWen = 2131296915;

    public static final int recyclerSuCai = 2131296916;

    public static final int recyclerView = 2131296917;

    public static final int recyclerViewLeft = 2131296918;

    public static final int recyclerViewMaterial = 2131296919;

    public static final int recyclerViewModelEssay = 2131296920;

    public static final int recyclerViewRight = 2131296921;

    public static final int rlAdd = 2131296928;

    public static final int rvCheer = 2131296937;

    public static final int rvContent = 2131296938;

    public static final int rvExpert = 2131296939;

    public static final int rvExpert2 = 2131296940;

    public static final int rvInformation = 2131296941;

    public static final int rvInformation2 = 2131296942;

    public static final int rvMessage = 2131296943;

    public static final int rvOrder = 2131296944;

    public static final int rvOutline = 2131296945;

    public static final int rvSuper = 2131296946;

    public static final int rvType = 2131296947;

    public static final int rvUse = 2131296948;

    public static final int rvWasteBasket = 2131296949;

    public static final int scrollView = 2131296959;

    public static final int scrollViewEmpty = 2131296960;

    public static final int scrollViewHistoryAll = 2131296961;

    public static final int scrollViewUnlogin = 2131296962;

    public static final int setLl = 2131296978;

    public static final int setLlAgreement = 2131296979;

    public static final int setLlAll = 2131296980;

    public static final int setLlLogout = 2131296981;

    public static final int setLlPrivacy = 2131296982;

    public static final int setLlRenew = 2131296983;

    public static final int setTvQuit = 2131296984;

    public static final int setTvVersion = 2131296985;

    public static final int showAmount = 2131296989;

    public static final int smartRefresh = 2131296999;

    public static final int state_empty_linear = 2131297028;

    public static final int switchShare = 2131297044;

    public static final int tabLayout = 2131297045;

    public static final int texAliPay = 2131297064;

    public static final int text = 2131297065;

    public static final int textAIJD = 2131297067;

    public static final int textAIRS = 2131297068;

    public static final int textAISC = 2131297069;

    public static final int textAIXX = 2131297070;

    public static final int textAlbum = 2131297071;

    public static final int textAliPay = 2131297072;

    public static final int textCancel = 2131297073;

    public static final int textChat = 2131297074;

    public static final int textContent = 2131297075;

    public static final int textContinue = 2131297076;

    public static final int textCopy = 2131297077;

    public static final int textDelete = 2131297078;

    public static final int textEdit = 2131297079;

    public static final int textEmptyContent = 2131297080;

    public static final int textExplain = 2131297082;

    public static final int textFirstName = 2131297083;

    public static final int textGWFW = 2131297084;

    public static final int textGWMB = 2131297085;

    public static final int textLastName = 2131297086;

    public static final int textMineCollect = 2131297087;

    public static final int textMineDoc = 2131297088;

    public static final int textName = 2131297089;

    public static final int textNumb = 2131297090;

    public static final int textNumbTitle = 2131297091;

    public static final int textPhotograph = 2131297092;

    public static final int textRegister = 2131297093;

    public static final int textSave = 2131297094;

    public static final int textSearch = 2131297095;

    public static final int textSecond = 2131297096;

    public static final int textSelectSort = 2131297097;

    public static final int textSelectType = 2131297098;

    public static final int textShare = 2131297099;

    public static final int textSortNormal = 2131297100;

    public static final int textSortUse = 2131297101;

    public static final int textSubmit = 2131297105;

    public static final int textSure = 2131297106;

    public static final int textTime = 2131297107;

    public static final int textTitle = 2131297108;

    public static final int textTitleSize = 2131297109;

    public static final int textType = 2131297111;

    public static final int textWechat = 2131297113;

    public static final int textWrite = 2131297114;

    public static final int textWriteStep = 2131297115;

    public static final int textXBFW = 2131297116;

    public static final int textZTXX = 2131297117;

    public static final int toolBar = 2131297138;

    public static final int toolbarTitle = 2131297140;

    public static final int tvAccountLogin = 2131297155;

    public static final int tvAdd = 2131297156;

    public static final int tvAgreement = 2131297157;

    public static final int tvApply = 2131297158;

    public static final int tvBindPhone = 2131297159;

    public static final int tvBottomLink = 2131297160;

    public static final int tvCancel = 2131297162;

    public static final int tvChange = 2131297163;

    public static final int tvCheckAll = 2131297165;

    public static final int tvCode = 2131297166;

    public static final int tvConfirm = 2131297167;

    public static final int tvConsume = 2131297168;

    public static final int tvContinuationNum = 2131297169;

    public static final int tvDelete = 2131297170;

    public static final int tvEquitiesTitle = 2131297171;

    public static final int tvExplain = 2131297172;

    public static final int tvGainCode = 2131297173;

    public static final int tvGet = 2131297174;

    public static final int tvInfo = 2131297175;

    public static final int tvKeyword = 2131297176;

    public static final int tvKeywordError = 2131297177;

    public static final int tvKeywordExamples = 2131297178;

    public static final int tvLast = 2131297179;

    public static final int tvLibrary = 2131297180;

    public static final int tvLibraryNum = 2131297181;

    public static final int tvLogin = 2131297182;

    public static final int tvManuscript = 2131297183;

    public static final int tvManuscriptClear = 2131297184;

    public static final int tvManuscriptError = 2131297185;

    public static final int tvManuscriptExamples = 2131297186;

    public static final int tvManuscriptNum = 2131297187;

    public static final int tvMessage = 2131297188;

    public static final int tvMissive = 2131297189;

    public static final int tvModelAQ = 2131297190;

    public static final int tvMoreRights = 2131297191;

    public static final int tvName = 2131297192;

    public static final int tvNext = 2131297193;

    public static final int tvNickName = 2131297194;

    public static final int tvNum = 2131297195;

    public static final int tvOneTitle = 2131297196;

    public static final int tvOpenVip = 2131297197;

    public static final int tvOriginPrice = 2131297198;

    public static final int tvOutline = 2131297199;

    public static final int tvParticulars = 2131297200;

    public static final int tvPasswordTitle = 2131297201;

    public static final int tvPay = 2131297202;

    public static final int tvPayState = 2131297203;

    public static final int tvPhone = 2131297204;

    public static final int tvPhoneLogin = 2131297205;

    public static final int tvPolishNum = 2131297206;

    public static final int tvPosition = 2131297207;

    public static final int tvProofread = 2131297208;

    public static final int tvProofreadNum = 2131297209;

    public static final int tvRebuild = 2131297210;

    public static final int tvReel = 2131297211;

    public static final int tvReset = 2131297212;

    public static final int tvRestore = 2131297213;

    public static final int tvSave = 2131297214;

    public static final int tvSearch = 2131297215;

    public static final int tvSensitiveOne = 2131297216;

    public static final int tvSensitiveThree = 2131297217;

    public static final int tvSensitiveTwo = 2131297218;

    public static final int tvServiceAgreement = 2131297219;

    public static final int tvSetNickName = 2131297220;

    public static final int tvSurplus = 2131297221;

    public static final int tvText = 2131297222;

    public static final int tvTime = 2131297223;

    public static final int tvTitle = 2131297224;

    public static final int tvTitleWeiXin = 2131297225;

    public static final int tvTwoTitle = 2131297226;

    public static final int tvType = 2131297227;

    public static final int tvUnCheckAll = 2131297228;

    public static final int tvVerify = 2131297229;

    public static final int tvVipTime = 2131297230;

    public static final int tvWXLogin = 2131297231;

    public static final int tvWasteBasket = 2131297232;

    public static final int tvWeiXin = 2131297233;

    public static final int tvWriting = 2131297234;

    public static final int tvWritingError = 2131297235;

    public static final int tvWritingNum = 2131297236;

    public static final int tv_cancel = 2131297238;

    public static final int tv_confirm = 2131297239;

    public static final int tv_content = 2131297240;

    public static final int tv_title = 2131297254;

    public static final int vSelected = 2131297271;

    public static final int view = 2131297274;

    public static final int viewOne = 2131297276;

    public static final int viewPager = 2131297277;

    public static final int viewTwo = 2131297278;

    public static final int webView = 2131297290;

    public static final int xpopup_divider1 = 2131297304;

    public static final int xpopup_divider2 = 2131297305;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about_us = 2131492909;

    public static final int activity_bind_phone = 2131492911;

    public static final int activity_chat = 2131492912;

    public static final int activity_doc_web_view = 2131492913;

    public static final int activity_information_detail = 2131492914;

    public static final int activity_login = 2131492915;

    public static final int activity_logout = 2131492916;

    public static final int activity_main = 2131492917;

    public static final int activity_member = 2131492918;

    public static final int activity_message = 2131492919;

    public static final int activity_mine_collect = 2131492920;

    public static final int activity_mine_doc = 2131492921;

    public static final int activity_order = 2131492922;

    public static final int activity_order_particulars = 2131492923;

    public static final int activity_password_login = 2131492924;

    public static final int activity_personal = 2131492925;

    public static final int activity_phone_login = 2131492926;

    public static final int activity_procedure = 2131492927;

    public static final int activity_report = 2131492928;

    public static final int activity_search = 2131492929;

    public static final int activity_set = 2131492930;

    public static final int activity_splash = 2131492931;

    public static final int activity_title_write = 2131492932;

    public static final int activity_use = 2131492933;

    public static final int activity_waste_basket = 2131492934;

    public static final int activity_webview = 2131492935;

    public static final int dialog_agreement_privacy = 2131492954;

    public static final int dialog_apply_permission = 2131492955;

    public static final int dialog_cdkey = 2131492956;

    public static final int dialog_content_generating = 2131492957;

    public static final int dialog_custom_loading = 2131492958;

    public static final int dialog_doc_operate = 2131492959;

    public static final int dialog_doc_share = 2131492960;

    public static final int dialog_examples = 2131492961;

    public static final int dialog_expert = 2131492962;

    public static final int dialog_explain_detail = 2131492963;

    public static final int dialog_filtrate = 2131492964;

    public static final int dialog_general = 2131492965;

    public static final int dialog_guide_one_step = 2131492966;

    public static final int dialog_guide_two_step = 2131492967;

    public static final int dialog_headimg = 2131492968;

    public static final int dialog_keyword = 2131492969;

    public static final int dialog_logout = 2131492970;

    public static final int dialog_manuscript_title = 2131492971;

    public static final int dialog_nickname = 2131492972;

    public static final int dialog_novice_guide = 2131492973;

    public static final int dialog_outline = 2131492974;

    public static final int dialog_password = 2131492975;

    public static final int dialog_quit = 2131492976;

    public static final int dialog_search_select_sort = 2131492977;

    public static final int dialog_search_select_type = 2131492978;

    public static final int dialog_service = 2131492979;

    public static final int dialog_version = 2131492980;

    public static final int fragment_expert = 2131492981;

    public static final int fragment_first = 2131492982;

    public static final int fragment_home = 2131492983;

    public static final int fragment_home_collect = 2131492984;

    public static final int fragment_home_doc = 2131492985;

    public static final int fragment_information = 2131492986;

    public static final int fragment_information_type = 2131492987;

    public static final int fragment_mine = 2131492988;

    public static final int fragment_mine_collect = 2131492989;

    public static final int fragment_second = 2131492990;

    public static final int fragment_third = 2131492991;

    public static final int item_examples = 2131492992;

    public static final int item_expert_introduce = 2131492993;

    public static final int item_file = 2131492994;

    public static final int item_member_cheer = 2131492995;

    public static final int item_member_super = 2131492996;

    public static final int item_message = 2131492997;

    public static final int item_model_essay = 2131492998;

    public static final int item_one_recyclerview = 2131492999;

    public static final int item_order = 2131493000;

    public static final int item_procedure_keyword = 2131493001;

    public static final int item_procedure_outline = 2131493002;

    public static final int item_procedure_type = 2131493003;

    public static final int item_search = 2131493004;

    public static final int item_select_type = 2131493005;

    public static final int item_select_type_two = 2131493006;

    public static final int item_sensitive_info_ai_title = 2131493007;

    public static final int item_source_material = 2131493008;

    public static final int item_use = 2131493009;

    public static final int item_wastebasket = 2131493010;

    public static final int layout_home_doc_empty = 2131493013;

    public static final int layout_message_empty = 2131493016;

    public static final int layout_order_empty = 2131493017;

    public static final int layout_search_empty = 2131493018;

    public static final int layout_titlebar_view = 2131493019;

    public static final int layout_wastebasket_empty = 2131493020;

    public static final int mine_item_feedback = 2131493048;

    public static final int popup_center_config_agreement = 2131493085;

    public static final int toolbar_layout_custom = 2131493130;

    public static final int view_confim_popup = 2131493141;

    public static final int view_filtrate_textview = 2131493142;

    public static final int view_input_popup = 2131493143;

    public static final int view_keyword = 2131493144;

    public static final int view_textview = 2131493145;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu = 2131558400;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int gif_loading = 2131623936;

    public static final int ic_add = 2131623937;

    public static final int ic_add_white = 2131623938;

    public static final int ic_back_black = 2131623940;

    public static final int ic_back_round = 2131623941;

    public static final int ic_bind_phone = 2131623942;

    public static final int ic_button_addimage = 2131623943;

    public static final int ic_change = 2131623944;

    public static final int ic_clean_edit = 2131623945;

    public static final int ic_close = 2131623946;

    public static final int ic_close_circle = 2131623947;

    public static final int ic_close_grey = 2131623948;

    public static final int ic_close_white = 2131623949;

    public static final int ic_collapse_type = 2131623950;

    public static final int ic_collect_add = 2131623951;

    public static final int ic_collect_delete = 2131623952;

    public static final int ic_delete = 2131623953;

    public static final int ic_delete_grey = 2131623954;

    public static final int ic_delete_red = 2131623955;

    public static final int ic_detail_apply = 2131623956;

    public static final int ic_detail_collect_add = 2131623957;

    public static final int ic_detail_collect_delete = 2131623958;

    public static final int ic_dialog_explain = 2131623959;

    public static final int ic_digest_clear = 2131623960;

    public static final int ic_dotted_line_one = 2131623961;

    public static final int ic_dotted_line_three = 2131623962;

    public static final int ic_dotted_line_two = 2131623963;

    public static final int ic_edit_clean = 2131623964;

    public static final int ic_examples_selected = 2131623965;

    public static final int ic_examples_unselected = 2131623966;

    public static final int ic_expand_type = 2131623967;

    public static final int ic_expert_dialog = 2131623968;

    public static final int ic_expert_love = 2131623969;

    public static final int ic_expert_select = 2131623970;

    public static final int ic_expert_selected = 2131623971;

    public static final int ic_expert_unlove = 2131623972;

    public static final int ic_expert_unselect = 2131623973;

    public static final int ic_guide_toast_four = 2131623974;

    public static final int ic_guide_toast_one = 2131623975;

    public static final int ic_guide_toast_three = 2131623976;

    public static final int ic_guide_toast_two = 2131623977;

    public static final int ic_home_continuation = 2131623978;

    public static final int ic_home_proof = 2131623979;

    public static final int ic_home_select = 2131623980;

    public static final int ic_home_share = 2131623981;

    public static final int ic_home_share_copy = 2131623982;

    public static final int ic_home_unselect = 2131623983;

    public static final int ic_home_write_pen = 2131623984;

    public static final int ic_home_write_robot = 2131623985;

    public static final int ic_home_write_step = 2131623986;

    public static final int ic_home_write_title = 2131623987;

    public static final int ic_infomation_select = 2131623988;

    public static final int ic_infomation_unselect = 2131623989;

    public static final int ic_inform = 2131623990;

    public static final int ic_know_four = 2131623991;

    public static final int ic_know_next_four = 2131623992;

    public static final int ic_know_next_one = 2131623993;

    public static final int ic_know_next_three = 2131623994;

    public static final int ic_know_next_two = 2131623995;

    public static final int ic_know_one = 2131623996;

    public static final int ic_know_three = 2131623997;

    public static final int ic_know_two = 2131623998;

    public static final int ic_launcher = 2131623999;

    public static final int ic_login_account = 2131624000;

    public static final int ic_login_bg = 2131624001;

    public static final int ic_login_logo = 2131624002;

    public static final int ic_login_phone = 2131624003;

    public static final int ic_login_selected = 2131624004;

    public static final int ic_login_unselected = 2131624005;

    public static final int ic_login_wx = 2131624006;

    public static final int ic_member_cheer = 2131624007;

    public static final int ic_member_customization = 2131624008;

    public static final int ic_member_gift = 2131624009;

    public static final int ic_member_quota = 2131624010;

    public static final int ic_member_recruit = 2131624011;

    public static final int ic_member_selected = 2131624012;

    public static final int ic_member_super = 2131624013;

    public static final int ic_member_vip_cheer = 2131624014;

    public static final int ic_member_vip_ordinary = 2131624015;

    public static final int ic_member_vip_super = 2131624016;

    public static final int ic_message_null = 2131624017;

    public static final int ic_mine_bote_qrcode = 2131624018;

    public static final int ic_mine_collect = 2131624019;

    public static final int ic_mine_exchange = 2131624020;

    public static final int ic_mine_head = 2131624021;

    public static final int ic_mine_head_unlogin = 2131624022;

    public static final int ic_mine_info_bg = 2131624023;

    public static final int ic_mine_manuscript = 2131624024;

    public static final int ic_mine_message = 2131624025;

    public static final int ic_mine_order = 2131624026;

    public static final int ic_mine_qrcode = 2131624027;

    public static final int ic_mine_report = 2131624028;

    public static final int ic_mine_right = 2131624029;

    public static final int ic_mine_select = 2131624030;

    public static final int ic_mine_set = 2131624031;

    public static final int ic_mine_time = 2131624032;

    public static final int ic_mine_trashcan = 2131624033;

    public static final int ic_mine_unselect = 2131624034;

    public static final int ic_mine_vip = 2131624035;

    public static final int ic_mine_vip_bg = 2131624036;

    public static final int ic_mine_vip_ordinary = 2131624037;

    public static final int ic_mine_vip_super = 2131624038;

    public static final int ic_mine_weixin = 2131624039;

    public static final int ic_more_grey = 2131624040;

    public static final int ic_more_into_grey = 2131624041;

    public static final int ic_note = 2131624042;

    public static final int ic_novice_guide_four = 2131624043;

    public static final int ic_novice_guide_one = 2131624044;

    public static final int ic_novice_guide_three = 2131624045;

    public static final int ic_novice_guide_two = 2131624046;

    public static final int ic_order_cheer = 2131624047;

    public static final int ic_order_cheer_top = 2131624048;

    public static final int ic_order_null = 2131624049;

    public static final int ic_order_ordinary = 2131624050;

    public static final int ic_order_ordinary_top = 2131624051;

    public static final int ic_order_super = 2131624052;

    public static final int ic_order_super_top = 2131624053;

    public static final int ic_password_login = 2131624054;

    public static final int ic_pay_alipay = 2131624055;

    public static final int ic_pay_select = 2131624056;

    public static final int ic_pay_sugges = 2131624057;

    public static final int ic_pay_unselect = 2131624058;

    public static final int ic_pay_wechat = 2131624059;

    public static final int ic_procedure_bg = 2131624060;

    public static final int ic_procedure_four = 2131624061;

    public static final int ic_procedure_one = 2131624062;

    public static final int ic_procedure_three = 2131624063;

    public static final int ic_procedure_two = 2131624064;

    public static final int ic_refresh = 2131624065;

    public static final int ic_right = 2131624066;

    public static final int ic_right_blue = 2131624067;

    public static final int ic_search_grey = 2131624068;

    public static final int ic_sms_verification = 2131624069;

    public static final int ic_tab_center = 2131624070;

    public static final int ic_template = 2131624071;

    public static final int ic_template_bottom = 2131624072;

    public static final int ic_template_top = 2131624073;

    public static final int ic_to_top = 2131624074;

    public static final int ic_type_doc = 2131624075;

    public static final int ic_type_material = 2131624076;

    public static final int ic_type_model_essay = 2131624077;

    public static final int ic_wastebasket_delete = 2131624078;

    public static final int ic_wastebasket_null = 2131624079;

    public static final int ic_wastebasket_restore = 2131624080;

    public static final int ic_wastebasket_selected = 2131624081;

    public static final int ic_wastebasket_unselected = 2131624082;

    public static final int icon_hide = 2131624083;

    public static final int icon_show = 2131624084;

    public static final int img_check_tips = 2131624085;

    public static final int img_guide_new = 2131624086;

    public static final int img_history_empty = 2131624087;

    public static final int img_home_collect_empty = 2131624088;

    public static final int img_home_doc_empty = 2131624089;

    public static final int img_home_one = 2131624090;

    public static final int img_home_two = 2131624091;

    public static final int img_home_unlogin = 2131624092;

    public static final int img_search_empty = 2131624093;

    public static final int img_splash = 2131624094;

    public static final int img_verify_logo = 2131624095;

    public static final int version_bg = 2131624098;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131820572;

    public static final int hello_blank_fragment = 2131820592;

    public static final int title_activity_main = 2131820780;

    public static final int title_expert = 2131820781;

    public static final int title_home = 2131820782;

    public static final int title_information = 2131820783;

    public static final int title_mine = 2131820784;

    public static final int title_null = 2131820785;
  }

  public static final class style {
    private style() {}

    public static final int ActivityDialogStyle = 2131886080;

    public static final int TabLayoutTextStyle = 2131886478;

    public static final int Theme_BotMB = 2131886632;

    public static final int bottom_tab_title_active = 2131887167;

    public static final int bottom_tab_title_inactive = 2131887168;

    public static final int myAppBarLayout = 2131887170;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;
  }
}
