package com.draletia.vvic;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Numbers each layout this mapper can bind with a private int id. The ids run without gaps from 1
 * to 347, so the count of constants and the highest id are the same number. Because the constants
 * are private, renumbering one affects only this class. Each value must stay unique, since the int
 * alone is what tells two layouts apart.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Numbering starts at 1, not 0. SparseIntArray.get(key) returns 0 for a key it does not hold,
     * so 0 can mean "no entry" without clashing with any id here. A new id of 0 would make a real
     * entry look like a miss.
     */
    private static final int LAYOUT_ID_1 = 1;

    /**
     * Only the values matter, not where the constants are declared. LAYOUT_ID_6 sits above 2 to 5,
     * but the numbering still has no gaps or repeats. When reordering declarations, check values
     * rather than positions.
     */
    private static final int LAYOUT_ID_6 = 6;

    private static final int LAYOUT_ID_2 = 2;

    private static final int LAYOUT_ID_3 = 3;

    private static final int LAYOUT_ID_4 = 4;

    private static final int LAYOUT_ID_5 = 5;

    private static final int LAYOUT_ID_7 = 7;

    /**
     * From here the names follow the layouts, but the numbers continue one by one from the block
     * above. Inserting a layout in the middle means shifting every later value, so appending after
     * the last id is the cheaper change.
     */
    private static final int LAYOUT_ACCOUNTFRAGMENT = 8;

    private static final int LAYOUT_ACCOUNTOPERATIONBUTTON = 9;

    private static final int LAYOUT_ACTIVITYACCOUNTANDSAFE = 10;

    private static final int LAYOUT_ACTIVITYBANK = 11;

    private static final int LAYOUT_ACTIVITYCOLLECTION = 12;

    private static final int LAYOUT_ACTIVITYCOUPON = 13;

    private static final int LAYOUT_ACTIVITYCUSTOMERSERVICEHOME = 14;

    private static final int LAYOUT_ACTIVITYEXCHANGEPHONE = 15;

    private static final int LAYOUT_ACTIVITYFOOTPRINT = 16;

    private static final int LAYOUT_ACTIVITYMAIN = 17;

    private static final int LAYOUT_ACTIVITYNEWCOUPON = 18;

    private static final int LAYOUT_ACTIVITYPAYSUCCESS = 19;

    private static final int LAYOUT_ACTIVITYPERSONALDATA = 20;

    private static final int LAYOUT_ACTIVITYREGION = 21;

    private static final int LAYOUT_ACTIVITYSEARCHNEWSACTIVITY = 22;

    private static final int LAYOUT_ACTIVITYSETTINGS = 23;

    private static final int LAYOUT_ACTIVITYSPLASH = 24;

    private static final int LAYOUT_ACTIVITYTAGBACKGROUND = 25;

    private static final int LAYOUT_ACTIVITYTAGME = 26;

    private static final int LAYOUT_ACTIVITYTESTSPLASH = 27;

    private static final int LAYOUT_ALERTONERECYCLERVIEWDIALOG = 28;

    private static final int LAYOUT_ALERTTWORECYCLERVIEWDIALOG = 29;

    private static final int LAYOUT_AUTOFOLD = 30;

    private static final int LAYOUT_AUTOFOLDLAYOUT = 31;

    private static final int LAYOUT_BOTTOMSHEETDIALOGFRAGMENT = 32;

    private static final int LAYOUT_BRANDHOT = 33;

    private static final int LAYOUT_BRANDPRODUCTLIST = 34;

    private static final int LAYOUT_BRANDSTREET = 35;

    private static final int LAYOUT_BRANDSTREETEVENT = 36;

    private static final int LAYOUT_BRANDSTREETFILTERITEM = 37;

    private static final int LAYOUT_CATEGORYFRAGMENT = 38;

    private static final int LAYOUT_CATEGORYPRODUCTLISTFILTERACTIVITY = 39;

    private static final int LAYOUT_CATEGORYPRODUCTLISTFRAGMENT = 40;

    private static final int LAYOUT_CATEGORYTERTIARYLIST = 41;

    private static final int LAYOUT_CHATROOM = 42;

    private static final int LAYOUT_CHATROOMBOTTOMMESSAGEVIEW = 43;

    private static final int LAYOUT_CHATUPMESSAGEVIEW = 44;

    private static final int LAYOUT_CHECKOUTMUTLEADDRESSSELECTEDDIALOG = 45;

    private static final int LAYOUT_COLORSELECTVIEW = 46;

    private static final int LAYOUT_CONTEXTFRAGMENT = 47;

    private static final int LAYOUT_COUNTRYCODEDIALOG = 48;

    private static final int LAYOUT_DIALOGFRAGMENTWHEELVIEW = 49;

    private static final int LAYOUT_DIALOGOPPERATION = 50;

    private static final int LAYOUT_DIALOGOPPERATIONTWO = 51;

    private static final int LAYOUT_DIALOGPAYCHOOSE = 52;

    private static final int LAYOUT_DYNAMICAGENDA = 53;

    private static final int LAYOUT_EDITTEXT = 54;

    private static final int LAYOUT_EDITTEXTDELETEVIEW = 55;

    private static final int LAYOUT_FILTERACTIVITYAPPLICATION = 56;

    private static final int LAYOUT_HEADERCATEGORYCHILDITEM = 57;

    private static final int LAYOUT_HOMEFRAMENT = 58;

    private static final int LAYOUT_HOMESHOWCLOTHESDIALOGFRAGMENT = 59;

    private static final int LAYOUT_HOMETASK = 60;

    private static final int LAYOUT_IMAGEVIEWFILTERITEM = 61;

    private static final int LAYOUT_ITEMACCOUNTOPERATION = 62;

    private static final int LAYOUT_ITEMADDITEM = 63;

    private static final int LAYOUT_ITEMADDROLD = 64;

    private static final int LAYOUT_ITEMADDRON = 65;

    private static final int LAYOUT_ITEMBRANDDETAILSTITLE = 66;

    private static final int LAYOUT_ITEMBRANDLOGO = 67;

    private static final int LAYOUT_ITEMBRANDSTREETCATEGORY = 68;

    private static final int LAYOUT_ITEMBRANDSTREETFILTER = 69;

    private static final int LAYOUT_ITEMBRANDSTREETFILTERDATA = 70;

    private static final int LAYOUT_ITEMBRANDTAG = 71;

    private static final int LAYOUT_ITEMCATEGORYFRAGMENTSUBCONTENTSEE = 72;

    private static final int LAYOUT_ITEMCUSTOMERREMARK = 73;

    private static final int LAYOUT_ITEMCUSTOMERSERVICETITIEL = 74;

    private static final int LAYOUT_ITEMDELETESTYLE = 75;

    private static final int LAYOUT_ITEMDYNAMICSHOMEFRAGMENTGRIDBOTTOM = 76;

    private static final int LAYOUT_ITEMEXCHANGEPHONE = 77;

    private static final int LAYOUT_ITEMFILLININVOICE = 78;

    private static final int LAYOUT_ITEMFOOTPRINTFOOTER = 79;

    private static final int LAYOUT_ITEMFRAGMENTSPLASHINDEXB = 80;

    private static final int LAYOUT_ITEMHOMEDYNAMICSLOGO = 81;

    private static final int LAYOUT_ITEMHOMEDYNAMICSTITEL = 82;

    private static final int LAYOUT_ITEMHOMEPAYORDERSUCCESS = 83;

    private static final int LAYOUT_ITEMHOTBRANDCLOCK = 84;

    private static final int LAYOUT_ITEMHOTSTYLEDATA = 85;

    private static final int LAYOUT_ITEMHOTSTYLETITEL = 86;

    private static final int LAYOUT_ITEMITEMHOMEDYNAMICSSTYLE = 87;

    private static final int LAYOUT_ITEMJUMPCHATALERTATALOG = 88;

    private static final int LAYOUT_ITEMJUMPCHATKEFU = 89;

    private static final int LAYOUT_ITEMJUMPCHATLEARNKNOWLEDGE = 90;

    private static final int LAYOUT_ITEMJUMPCHATONLINESENDMESSAGE = 91;

    private static final int LAYOUT_ITEMJUMPCHATPOLITEREPLY = 92;

    private static final int LAYOUT_ITEMJUMPCHATRELATEDKEFUPHONE = 93;

    private static final int LAYOUT_ITEMJUMPCHATSERVICEEVALUATTE = 94;

    private static final int LAYOUT_ITEMLINEGATEWAYHORIZONTAL = 95;

    private static final int LAYOUT_ITEMMARKHEADER = 96;

    private static final int LAYOUT_ITEMMULTIPLEFOOTER = 97;

    private static final int LAYOUT_ITEMNOTSELECTEMPTY = 98;

    private static final int LAYOUT_ITEMONLINECUSTOMERSERVICE = 99;

    private static final int LAYOUT_ITEMONLINESENDMESSAGEIMAGE = 100;

    private static final int LAYOUT_ITEMONLINESENDMESSAGELEFTEXT = 101;

    private static final int LAYOUT_ITEMPAYMENTAMOUNTTIPS = 102;

    private static final int LAYOUT_ITEMPAYORDERCREATER = 103;

    private static final int LAYOUT_ITEMPAYWAY = 104;

    private static final int LAYOUT_ITEMPLATFORMINFORMATIONCENTER = 105;

    private static final int LAYOUT_ITEMPOSTAGETEMPLATEDETAIL = 106;

    private static final int LAYOUT_ITEMPRODUCTSCROLLLAYOUT = 107;

    private static final int LAYOUT_ITEMPURCHASEPRODUCTLIST = 108;

    private static final int LAYOUT_ITEMPURCHASEPRODUCTLISTRFTTER = 109;

    private static final int LAYOUT_ITEMPURCHASEPRODUCTLISTSCROLLLAYOUT = 110;

    private static final int LAYOUT_ITEMPURCHASEPRODUCTLISTVIEWPAGER = 111;

    private static final int LAYOUT_ITEMPURCHASEPRODUCTSKU = 112;

    private static final int LAYOUT_ITEMPURCHASEPRODUCTVIEWPAGERHEADER = 113;

    private static final int LAYOUT_ITEMREGION = 114;

    private static final int LAYOUT_ITEMRELATEDSERVICEPHONEITEM = 115;

    private static final int LAYOUT_ITEMRELATEDSERVICEPHONESETAREA = 116;

    private static final int LAYOUT_ITEMRELATEDSERVICEPHONESETAREAGROUP = 117;

    private static final int LAYOUT_ITEMRELATEDSERVICEPHONETITLE = 118;

    private static final int LAYOUT_ITEMRELATEDTOPIC = 119;

    private static final int LAYOUT_ITEMSERVICEMANLIST = 120;

    private static final int LAYOUT_ITEMSHARE = 121;

    private static final int LAYOUT_ITEMSHOPPINGCARTFOOT = 122;

    private static final int LAYOUT_ITEMSHOPPINGCARTVERSION = 123;

    private static final int LAYOUT_ITEMSIZEHEADER = 124;

    private static final int LAYOUT_ITEMSIZELIST = 125;

    private static final int LAYOUT_ITEMSIZESIMILARITY = 126;

    private static final int LAYOUT_ITEMSPLASHINDEXB = 127;

    private static final int LAYOUT_ITEMSPLASHINDEXC = 128;

    private static final int LAYOUT_ITEMSTYLETITLE = 129;

    private static final int LAYOUT_ITEMTAG = 130;

    private static final int LAYOUT_ITEMTAGHEADER = 131;

    private static final int LAYOUT_ITEMVIPSTYLECURRENCY = 132;

    private static final int LAYOUT_ITEMWITHDRAW = 133;

    private static final int LAYOUT_ITEMZFBLOGO = 134;

    private static final int LAYOUT_JIGUANGINNERMESSAGE = 135;

    private static final int LAYOUT_LAYOUTAD = 136;

    private static final int LAYOUT_LAYOUTADVERT = 137;

    private static final int LAYOUT_LAYOUTBRAND = 138;

    private static final int LAYOUT_LAYOUTCOUNTDOWN = 139;

    private static final int LAYOUT_LAYOUTDATETIMEPICKER = 140;

    private static final int LAYOUT_LAYOUTDEBUG = 141;

    private static final int LAYOUT_LAYOUTFOOTNOSEE = 142;

    private static final int LAYOUT_LAYOUTMINEMULTITYPEITEM = 143;

    private static final int LAYOUT_LAYOUTNOTDATA = 144;

    private static final int LAYOUT_LAYOUTPAYAPPLICATIONHAVE = 145;

    private static final int LAYOUT_LAYOUTPAYAPPLICATIONNONE = 146;

    private static final int LAYOUT_LAYOUTPAYAPPLICATIONTYPE = 147;

    private static final int LAYOUT_LAYOUTPICKER = 148;

    private static final int LAYOUT_LAYOUTPRODUCTDETAILSCUSTOMIZEBOTTOM = 149;

    private static final int LAYOUT_LAYOUTPRODUCTDETAILSITEMHEADER = 150;

    private static final int LAYOUT_LAYOUTPRODUCTSAMPLE1 = 151;

    private static final int LAYOUT_LAYOUTPRODUCTSAMPLE2 = 152;

    private static final int LAYOUT_LAYOUTPRODUCTSAMPLE3 = 153;

    private static final int LAYOUT_LAYOUTPRODUCTSKU = 154;

    private static final int LAYOUT_LAYOUTPULLDROPDOWN = 155;

    private static final int LAYOUT_LAYOUTSPLASHINDEXA = 156;

    private static final int LAYOUT_LAYOUTSTATE = 157;

    private static final int LAYOUT_LAYOUTWITHDRAWSVERSION = 158;

    private static final int LAYOUT_LAYOUTWITHDRAWSVIP = 159;

    private static final int LAYOUT_LOGINBURSTSMS = 160;

    private static final int LAYOUT_LOGINBUTTON = 161;

    private static final int LAYOUT_LOGINEDITTEXT = 162;

    private static final int LAYOUT_LOGINONEKEYLOGON = 163;

    private static final int LAYOUT_LOGINPASSWORD = 164;

    private static final int LAYOUT_MAINCATEGORYFRAGMENT = 165;

    private static final int LAYOUT_MAINMARKFRAGMENT = 166;

    private static final int LAYOUT_MAINWARDROBEFRAGMENT = 167;

    private static final int LAYOUT_MESSAGECENTERACTIVITY = 168;

    private static final int LAYOUT_MESSAGECENTERMAN = 169;

    private static final int LAYOUT_MYCLOSET = 170;

    private static final int LAYOUT_NODISPUTEFRAGMENT = 171;

    private static final int LAYOUT_ORDERCLOSET = 172;

    private static final int LAYOUT_PAIDFOOTPRINTFRAGMENT = 173;

    private static final int LAYOUT_PAYABLEFOOTPRINTFRAGMENT = 174;

    private static final int LAYOUT_PLATFORMACTIVITY = 175;

    private static final int LAYOUT_PRODUCTAUCTIONACTIVITY = 176;

    private static final int LAYOUT_PRODUCTDETAILSRECYCLERVIEWHEADER = 177;

    private static final int LAYOUT_PROHABITPAYFRAGMENT = 178;

    private static final int LAYOUT_PROOFOFPAYMENT = 179;

    private static final int LAYOUT_RECALLACTIVITY = 180;

    private static final int LAYOUT_RECYCLERVIEWCATEGORYPRODUCT = 181;

    private static final int LAYOUT_REGIONFRAGMENT = 182;

    private static final int LAYOUT_REQUESTBUSINESSCERTIFICATION = 183;

    private static final int LAYOUT_RETURNPROCESSINGFRAGMENT = 184;

    private static final int LAYOUT_SCVERSION = 185;

    private static final int LAYOUT_SEARCHBRANDFRAGMENT = 186;

    private static final int LAYOUT_SPLASHFRAGMENT = 187;

    private static final int LAYOUT_SUMMARYFRAGMENT = 188;

    private static final int LAYOUT_VIEWPAGERANDTABLAYOUT = 189;

    private static final int LAYOUT_VOICEANDMESSAGE = 190;

    private static final int LAYOUT_SEARCHAPPLICATION = 191;

    private static final int LAYOUT_SEARCHAPPLICATIONWEBVIEWFRAGMENT = 192;

    private static final int LAYOUT_SEARCHAPPLICATIONWEBVIEWINTERCEPT = 193;

    private static final int LAYOUT_SEARCHAPPLICATIONWEBVIEWINTERCEPTEDFRAGMENT = 194;

    private static final int LAYOUT_SEARCHFRAGMENTPRESENTER = 195;

    private static final int LAYOUT_SEARCHHOMEFRAGMENT = 196;

    private static final int LAYOUT_SEARCHIMAGEFULLAVTIVITY = 197;

    private static final int LAYOUT_SEARCHLISTINGFRAGMENT = 198;

    private static final int LAYOUT_SEARCHMODELTYPEWHOLEMATCHFRAGMENT = 199;

    private static final int LAYOUT_SEARCHSIMIALRCESALEPRICES = 200;

    private static final int LAYOUT_SEARCHSIMILARITYFRAGMENT = 201;

    private static final int LAYOUT_ACTIVITYALG = 202;

    private static final int LAYOUT_ACTIVITYDEBUG = 203;

    private static final int LAYOUT_ALERTDIALOG = 204;

    private static final int LAYOUT_ANCHORBROADCAST = 205;

    private static final int LAYOUT_BLACKISTDIALOG = 206;

    private static final int LAYOUT_CHATGIFT = 207;

    private static final int LAYOUT_CHATGIFTTOP = 208;

    private static final int LAYOUT_CHATITEM = 209;

    private static final int LAYOUT_CHOOSEQUESTION = 210;

    private static final int LAYOUT_GIFTFRAGMENT = 211;

    private static final int LAYOUT_GRABSENDVIEW = 212;

    private static final int LAYOUT_ITEMGIFTLEANERDATA = 213;

    private static final int LAYOUT_ITEMQUESTION = 214;

    private static final int LAYOUT_LAYOUTADVERTSHOMEPAGE = 215;

    private static final int LAYOUT_LAYOUTALG = 216;

    private static final int LAYOUT_LAYOUTANIMATEDGIFT = 217;

    private static final int LAYOUT_LAYOUTCHATROOM = 218;

    private static final int LAYOUT_LAYOUTCONNECTION = 219;

    private static final int LAYOUT_LAYOUTDISPUTEORDERDETAILSLEADER = 220;

    private static final int LAYOUT_LAYOUTGIFTLEANER = 221;

    private static final int LAYOUT_LAYOUTLOCALVIDEOPREVIEW = 222;

    private static final int LAYOUT_LAYOUTMAGICIANGAMES = 223;

    private static final int LAYOUT_LAYOUTMODIFYITEMAMOUNT = 224;

    private static final int LAYOUT_LAYOUTMODIFYSIZEITEM = 225;

    private static final int LAYOUT_LAYOUTMODIFYSIZELISTHEADER = 226;

    private static final int LAYOUT_LAYOUTMODIFYSIZELISTSIZE = 227;

    private static final int LAYOUT_LAYOUTMODIFYSIZELISTTITLE = 228;

    private static final int LAYOUT_LAYOUTMODIFYSIZESIZE = 229;

    private static final int LAYOUT_LAYOUTMODIFYVIEWPAGER = 230;

    private static final int LAYOUT_LAYOUTPURCHASEPRODUCTSKU = 231;

    private static final int LAYOUT_LAYOUTPURCHASEPRODUCTVIEWPAGERHEADER = 232;

    private static final int LAYOUT_LAYOUTREMOTEVIDEO = 233;

    private static final int LAYOUT_LAYOUTREMOTEVIDEOMIRRORVIEW = 234;

    private static final int LAYOUT_LAYOUTREMOTEVIDEOPREVIEW = 235;

    private static final int LAYOUT_LAYOUTROOMCHAT = 236;

    private static final int LAYOUT_MICROPHONE = 237;

    private static final int LAYOUT_PARAMETERITEM = 238;

    private static final int LAYOUT_PRODUCTDETAILSBOTTOMNAVIGATION = 239;

    private static final int LAYOUT_PRODUCTDETAILSNAVIGATIONBAR = 240;

    private static final int LAYOUT_QUALITYERROR = 241;

    private static final int LAYOUT_RELEASEALG = 242;

    private static final int LAYOUT_STATEVIEW = 243;

    private static final int LAYOUT_STATEVIEWLESSLYGIFT = 244;

    private static final int LAYOUT_SUBMITINVENTORYINPUT = 245;

    private static final int LAYOUT_TABBARFRAGMENT = 246;

    private static final int LAYOUT_LOGISTICSEVALUTATION = 247;

    private static final int LAYOUT_STORENODATA = 248;

    private static final int LAYOUT_ITEMCOUPONDATA = 249;

    private static final int LAYOUT_UISELLECTORDIALOG = 250;

    private static final int LAYOUT_ABOUTMETOLBSSUBMITCAPITALDATA = 251;

    private static final int LAYOUT_ACTIVITYCAPITALDATA = 252;

    private static final int LAYOUT_ERROECELLCOLLECT = 253;

    private static final int LAYOUT_ACTIVITYSEARCHOFFLINE = 254;

    private static final int LAYOUT_ITEMCATEGORYLIST = 255;

    private static final int LAYOUT_ITEMLINKAGECATEGORY = 256;

    private static final int LAYOUT_ITEMLINKAGERECOMMEND = 257;

    private static final int LAYOUT_ITEMROWCOLUMNREFRESH = 258;

    private static final int LAYOUT_ITEMSCREENDISC = 259;

    private static final int LAYOUT_ITEMSCREENDISCCHILD = 260;

    private static final int LAYOUT_ITEMSCREENTAG = 261;

    private static final int LAYOUT_ITEMSEARCHLABELAVCTIVITY = 262;

    private static final int LAYOUT_ITEMSEARCHLABELAVCTIVITYBOTTOM = 263;

    private static final int LAYOUT_ITEMSEARCHLABELAVCTIVITYTOP = 264;

    private static final int LAYOUT_LAYOUTSEARCHOFFLINE = 265;

    private static final int LAYOUT_SLIDERRES = 266;

    private static final int LAYOUT_PRODUCTLISTITEM = 267;

    private static final int LAYOUT_PRODUCTLISTTHREELINE = 268;

    private static final int LAYOUT_SCREENLAYOUT = 269;

    private static final int LAYOUT_SCREENSTYLTYPE = 270;

    private static final int LAYOUT_STYLECOLOR = 271;

    private static final int LAYOUT_CLOTHESITEM = 272;

    private static final int LAYOUT_DISPATCHINGFRAGMENT = 273;

    private static final int LAYOUT_EXTENSION = 274;

    private static final int LAYOUT_FRAGMENTSUPPLYAGENCY = 275;

    private static final int LAYOUT_ITEMLABELSORT = 276;

    private static final int LAYOUT_ITEMPRODUCTSIMILARINFOTITLE = 277;

    private static final int LAYOUT_LAYOUTSELECTIONUPOPEN = 278;

    private static final int LAYOUT_MARKPRODUCT = 279;

    private static final int LAYOUT_MARKPRODUCTITEM = 280;

    private static final int LAYOUT_MARKPRODUCTITEMNODATA = 281;

    private static final int LAYOUT_MARKFRAGMENT = 282;

    private static final int LAYOUT_MARKHEADFRAGMENT = 283;

    private static final int LAYOUT_PRODUCTSIMILARINFO = 284;

    private static final int LAYOUT_SCREENBRAND = 285;

    private static final int LAYOUT_SCREENCYLINDER = 286;

    private static final int LAYOUT_SCREENCYLINDERITEM = 287;

    private static final int LAYOUT_SUPPLYFRAGTOTHETOP = 288;

    private static final int LAYOUT_ITEMFACESIMILARITY = 289;

    private static final int LAYOUT_LAYOUTFACEINPUT = 290;

    private static final int LAYOUT_LAYOUTFACEMANRECCOMMANDPRESET = 291;

    private static final int LAYOUT_LAYOUTFACEMAN = 292;

    private static final int LAYOUT_LAYOUTFACEMANPURCHASECAR = 293;

    private static final int LAYOUT_LAYOUTFACEMANRECOMMAND = 294;

    private static final int LAYOUT_LAYOUTMYBARGAIN = 295;

    private static final int LAYOUT_FLAGITEM = 296;

    private static final int LAYOUT_VIEWADDRESSKEY = 297;

    private static final int LAYOUT_ACTIVITYHELPHOME = 298;

    private static final int LAYOUT_ITEMPREFERENTIALLIST = 299;

    private static final int LAYOUT_ITEMPRODUCTPROCLAMATIONSUBSCRIBE = 300;

    private static final int LAYOUT_ITEMCONTRACTINSTRUCTION = 301;

    private static final int LAYOUT_ITEMTRAFFIC = 302;

    private static final int LAYOUT_LAYOUTCATEGORYMATERIALCENTER = 303;

    private static final int LAYOUT_LAYOUTCATEGORYTWOLEVELAREA = 304;

    private static final int LAYOUT_LAYOUTCUBICAL = 305;

    private static final int LAYOUT_LAYOUTFLOWPROCESS = 306;

    private static final int LAYOUT_LAYOUTSMCONTRACT = 307;

    private static final int LAYOUT_LAYOUTPRODUCTLIST2 = 308;

    private static final int LAYOUT_LAYOUTPRODUCTDETAILSUPPLYTITLE = 309;

    private static final int LAYOUT_ITEMPURCHSETABMINEHEADER = 310;

    private static final int LAYOUT_ACTIVITYMAIN2 = 311;

    private static final int LAYOUT_ITEMCATEGORYHOMELIST = 312;

    private static final int LAYOUT_LAYOUTRECOMMENDLIST = 313;

    private static final int LAYOUT_LAYOUTRECOMMENDPOPUPWINDOW = 314;

    private static final int LAYOUT_FRAGMENTFRAGMENTPAYSHOWBAR = 315;

    private static final int LAYOUT_FRAGMENTFRAGMENTPAYSHOWMORE = 316;

    private static final int LAYOUT_LAYOUTFRAGMENTPAYSHOWEXPRESSREGION = 317;

    private static final int LAYOUT_FRAGMENTPAYSHOWPRODUCTLIST = 318;

    private static final int LAYOUT_LAYOUTAVCHATWINDOWSHORTVIEW = 319;

    private static final int LAYOUT_LAYOUTIMAGEVIEW = 320;

    private static final int LAYOUT_ITEMBARGAININVENTORYOUT = 321;

    private static final int LAYOUT_LAYOUTOUTBOUNDSERVICES = 322;

    private static final int LAYOUT_ITEMFACEPRODUCTCART = 323;

    private static final int LAYOUT_LAYOUTFACEPRODUCTCART = 324;

    private static final int LAYOUT_ITEMSCREENBRAND = 325;

    private static final int LAYOUT_LAYOUTLOCALVIDEOPREVIEWLESSLYGIFT = 326;

    private static final int LAYOUT_LAYOUTREGETCOUNTVIEW = 327;

    private static final int LAYOUT_LAYOUTSMCONTRACTDETAILS = 328;

    private static final int LAYOUT_LOGISTICSDETAILS = 329;

    private static final int LAYOUT_ITEMRECOMMENDLIST = 330;

    private static final int LAYOUT_ITEMRECOMMENDLISTBOTTOM = 331;

    private static final int LAYOUT_ITEMRECOMMENDTAB = 332;

    private static final int LAYOUT_ITEMRECOMMENDFILTER = 333;

    private static final int LAYOUT_LAYOUTMARGINTOPPINCIPLE = 334;

    private static final int LAYOUT_ITEMBARGAININCLOTHING = 335;

    private static final int LAYOUT_ITEMBRANDSEARCHRESULT = 336;

    private static final int LAYOUT_ITEMFILTEREDLABEL = 337;

    private static final int LAYOUT_LAYOUTBRANDSEARCHRESULTFILTERS = 338;

    private static final int LAYOUT_LAYOUTFILTEREDLABELS = 339;

    /**
     * Ids 340 to 347 are named only by their number, like the first seven. Keep these names as
     * they stand. The next free id is 348.
     */
    private static final int LAYOUT_ID_340 = 340;

    private static final int LAYOUT_ID_341 = 341;

    private static final int LAYOUT_ID_342 = 342;

    private static final int LAYOUT_ID_343 = 343;

    private static final int LAYOUT_ID_344 = 344;

    private static final int LAYOUT_ID_345 = 345;

    private static final int LAYOUT_ID_346 = 346;

    private static final int LAYOUT_ID_347 = 347;

    /**
     * The initial capacity of 347 equals the number of ids above, so one entry per id fits without
     * the array growing. The capacity is only a hint: SparseIntArray grows past it if more entries
     * are put. When ids are added, raising it to the new count keeps that property. The array is
     * static and final, so it is built once when the class is initialised and is shared by every
     * instance of the mapper.
     */
    private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(347);
}
