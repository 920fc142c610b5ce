package com.pelvevex.watchify;

public final class R {
  private R() {}

  public static final class anim {
    public static final int slide_down_animation = 0x7f010032;

    private anim() {}
  }

  public static final class array {
    public static final int Languages = 0x7f030000;

    private array() {}
  }

  public static final class color {
    public static final int anotherColor = 0x7f06001d;

    public static final int background = 0x7f06001e;

    public static final int bg_button_translucent = 0x7f060023;

    public static final int bg_chip_state_list = 0x7f060024;

    public static final int bg_translucent = 0x7f060025;

    public static final int black = 0x7f060026;

    public static final int blue = 0x7f060027;

    public static final int bottom_nav_item_color = 0x7f060028;

    public static final int button_disabled = 0x7f060033;

    public static final int cardBackground = 0x7f060038;

    public static final int cardBackgroundLight = 0x7f060039;

    public static final int cardBackgroundSecondary = 0x7f06003a;

    public static final int card_bg_translucent = 0x7f06003b;

    public static final int greyTextColor = 0x7f06009d;

    public static final int ic_launcher_background = 0x7f0600a0;

    public static final int imagecolor = 0x7f0600a1;

    public static final int imdbColor = 0x7f0600a2;

    public static final int insta = 0x7f0600a3;

    public static final int primarySecondaryColor = 0x7f060332;

    public static final int primaryTextColor = 0x7f060333;

    public static final int red = 0x7f06033c;

    public static final int shimmer_primary_color = 0x7f060343;

    public static final int shimmer_secondary_color = 0x7f060344;

    public static final int twitter = 0x7f06034d;

    public static final int white = 0x7f06034f;

    public static final int yellowTextColor = 0x7f060350;

    private color() {}
  }

  public static final class dimen {
    public static final int bottom_sheet_peek_height = 0x7f070052;

    public static final int fab_margin = 0x7f0700b6;

    public static final int text_size = 0x7f070362;

    private dimen() {}
  }

  public static final class drawable {
    public static final int background_gradient = 0x7f08007e;

    public static final int baseline_access_time_24 = 0x7f08007f;

    public static final int baseline_arrow_back_ios_new_24 = 0x7f080080;

    public static final int baseline_arrow_drop_down_24 = 0x7f080081;

    public static final int baseline_calendar_month_24 = 0x7f080082;

    public static final int baseline_cancel_24 = 0x7f080083;

    public static final int baseline_check_circle_24 = 0x7f080084;

    public static final int baseline_close_24 = 0x7f080085;

    public static final int baseline_delete_24 = 0x7f080086;

    public static final int baseline_edit_note_24 = 0x7f080087;

    public static final int baseline_favorite_white_24 = 0x7f080088;

    public static final int baseline_filter_list_24 = 0x7f080089;

    public static final int baseline_history_24 = 0x7f08008a;

    public static final int baseline_image_24 = 0x7f08008b;

    public static final int baseline_info_24 = 0x7f08008c;

    public static final int baseline_ios_share_24 = 0x7f08008d;

    public static final int baseline_library_books_24 = 0x7f08008e;

    public static final int baseline_link_24 = 0x7f08008f;

    public static final int baseline_logout_24 = 0x7f080090;

    public static final int baseline_more_time_24 = 0x7f080091;

    public static final int baseline_notes_24 = 0x7f080092;

    public static final int baseline_notification_important_24 = 0x7f080093;

    public static final int baseline_notifications_24 = 0x7f080094;

    public static final int baseline_play_circle_outline_24 = 0x7f080095;

    public static final int baseline_remove_24 = 0x7f080096;

    public static final int baseline_remove_red_eye_24 = 0x7f080097;

    public static final int baseline_settings_24 = 0x7f080098;

    public static final int baseline_shuffle_24 = 0x7f080099;

    public static final int baseline_star_24 = 0x7f08009a;

    public static final int baseline_star_white_24 = 0x7f08009b;

    public static final int baseline_video_library_24 = 0x7f08009c;

    public static final int baseline_volume_off_24 = 0x7f08009d;

    public static final int baseline_volume_up_24 = 0x7f08009e;

    public static final int blur = 0x7f08009f;

    public static final int bottom_blur = 0x7f0800a0;

    public static final int bottom_sheet_bg = 0x7f0800a1;

    public static final int card_bg = 0x7f0800aa;

    public static final int collection = 0x7f0800ab;

    public static final int disney_banner = 0x7f0800c4;

    public static final int enjoyedbtn = 0x7f0800c5;

    public static final int foreground = 0x7f080124;

    public static final int google_icon = 0x7f080132;

    public static final int gradient = 0x7f080164;

    public static final int hbo_banne = 0x7f080166;

    public static final int hbo_banner = 0x7f080167;

    public static final int home_18 = 0x7f080168;

    public static final int home_20 = 0x7f080169;

    public static final int home_24 = 0x7f08016a;

    public static final int home_36 = 0x7f08016b;

    public static final int home_48 = 0x7f08016c;

    public static final int ic_baseline_account_circle_24 = 0x7f08016e;

    public static final int ic_baseline_add_24 = 0x7f08016f;

    public static final int ic_baseline_arrow_forward_ios_24 = 0x7f080170;

    public static final int ic_baseline_bookmark_24 = 0x7f080171;

    public static final int ic_baseline_cancel_24 = 0x7f080172;

    public static final int ic_baseline_chat_bubble_24 = 0x7f080173;

    public static final int ic_baseline_favorite_24 = 0x7f080174;

    public static final int ic_baseline_home_24 = 0x7f080175;

    public static final int ic_baseline_keyboard_arrow_down_24 = 0x7f080176;

    public static final int ic_baseline_keyboard_arrow_up_24 = 0x7f080177;

    public static final int ic_baseline_live_tv_24 = 0x7f080178;

    public static final int ic_baseline_more_horiz_24 = 0x7f080179;

    public static final int ic_baseline_movie_24 = 0x7f08017a;

    public static final int ic_baseline_play_circle_outline_24 = 0x7f08017b;

    public static final int ic_baseline_search_24 = 0x7f08017c;

    public static final int ic_baseline_send_24 = 0x7f08017d;

    public static final int ic_baseline_share_24 = 0x7f08017e;

    public static final int ic_baseline_thumb_down_24 = 0x7f08017f;

    public static final int ic_baseline_thumb_up_24 = 0x7f080180;

    public static final int ic_baseline_volume_mute_24 = 0x7f080181;

    public static final int ic_baseline_volume_up_24 = 0x7f080182;

    public static final int ic_launcher_background = 0x7f080190;

    public static final int ic_launcher_foreground = 0x7f080191;

    public static final int icon_forward = 0x7f08019b;

    public static final int loveditbtn = 0x7f08019c;

    public static final int mixedbtn = 0x7f0801b2;

    public static final int movie_poster = 0x7f0801b3;

    public static final int netflix_banner = 0x7f0801da;

    public static final int prime_video_banner = 0x7f0801e8;

    public static final int profile_holder = 0x7f0801e9;

    public static final int search = 0x7f0801ea;

    public static final int searchbar_bg = 0x7f0801eb;

    public static final int seen = 0x7f0801ec;

    public static final int tmdb = 0x7f0801ee;

    public static final int top_blur = 0x7f0801f1;

    public static final int top_bottom_blur = 0x7f0801f2;

    public static final int user_18 = 0x7f0801f3;

    public static final int user_20 = 0x7f0801f4;

    public static final int user_24 = 0x7f0801f5;

    public static final int user_36 = 0x7f0801f6;

    public static final int user_48 = 0x7f0801f7;

    public static final int watchify_circle = 0x7f0801f8;

    public static final int watchify_logo = 0x7f0801f9;

    public static final int watchify_rounded = 0x7f0801fa;

    public static final int x = 0x7f0801fc;

    private drawable() {}
  }

  public static final class id {
    public static final int First2Fragment = 0x7f0a0005;

    public static final int FirstFragment = 0x7f0a0006;

    public static final int Second2Fragment = 0x7f0a000e;

    public static final int SecondFragment = 0x7f0a000f;

    public static final int aboutBtn = 0x7f0a0012;

    public static final int actionCip = 0x7f0a0036;

    public static final int action_First2Fragment_to_Second2Fragment = 0x7f0a003a;

    public static final int action_FirstFragment_to_SecondFragment = 0x7f0a003b;

    public static final int action_Second2Fragment_to_First2Fragment = 0x7f0a003c;

    public static final int action_SecondFragment_to_FirstFragment = 0x7f0a003d;

    public static final int action_settings = 0x7f0a004e;

    public static final int activity = 0x7f0a0053;

    public static final int adAdvertiser = 0x7f0a0055;

    public static final int adBody = 0x7f0a0056;

    public static final int adCallToAction = 0x7f0a0057;

    public static final int adHeadline = 0x7f0a0058;

    public static final int adMedia = 0x7f0a0059;

    public static final int adView = 0x7f0a005a;

    public static final int ad_advertiser = 0x7f0a005b;

    public static final int ad_app_icon = 0x7f0a005c;

    public static final int ad_body = 0x7f0a005d;

    public static final int ad_call_to_action = 0x7f0a005e;

    public static final int ad_headline = 0x7f0a005f;

    public static final int ad_media = 0x7f0a0060;

    public static final int ad_price = 0x7f0a0062;

    public static final int ad_stars = 0x7f0a0063;

    public static final int ad_store = 0x7f0a0064;

    public static final int addBtn = 0x7f0a0066;

    public static final int addConversation = 0x7f0a0067;

    public static final int addedCount = 0x7f0a0068;

    public static final int adview = 0x7f0a006b;

    public static final int airDateTxt = 0x7f0a006c;

    public static final int appLogo = 0x7f0a0077;

    public static final int articleView = 0x7f0a0079;

    public static final int b_date = 0x7f0a0083;

    public static final int backBtn = 0x7f0a0084;

    public static final int backDrop = 0x7f0a0085;

    public static final int background = 0x7f0a0086;

    public static final int bannerNoNotification = 0x7f0a0088;

    public static final int bio = 0x7f0a008e;

    public static final int bioTxt = 0x7f0a008f;

    public static final int bornYear = 0x7f0a0092;

    public static final int bottomContainer = 0x7f0a0094;

    public static final int bottomSheetLayoutCollection = 0x7f0a0095;

    public static final int bottomSheetLayoutFilter = 0x7f0a0096;

    public static final int bottom_navigation = 0x7f0a0097;

    public static final int btnLayout = 0x7f0a00a2;

    public static final int buttonSend = 0x7f0a00a6;

    public static final int button_first = 0x7f0a00aa;

    public static final int button_second = 0x7f0a00ad;

    public static final int bycTab = 0x7f0a00af;

    public static final int bycTitle = 0x7f0a00b0;

    public static final int bywImage = 0x7f0a00b1;

    public static final int bywView = 0x7f0a00b2;

    public static final int cBtn = 0x7f0a00b3;

    public static final int cancelBtn = 0x7f0a00b6;

    public static final int cancel_button = 0x7f0a00b8;

    public static final int cardView = 0x7f0a00ba;

    public static final int cardView2 = 0x7f0a00bb;

    public static final int card_view = 0x7f0a00bc;

    public static final int castView = 0x7f0a00be;

    public static final int character = 0x7f0a00cb;

    public static final int chatRecyclerView = 0x7f0a00cc;

    public static final int chatbot = 0x7f0a00cd;

    public static final int chip = 0x7f0a00d0;

    public static final int chipGroup = 0x7f0a00d1;

    public static final int chipGroup2 = 0x7f0a00d2;

    public static final int cineReelView = 0x7f0a00d4;

    public static final int cineView = 0x7f0a00d5;

    public static final int clear = 0x7f0a00d7;

    public static final int clearBtn = 0x7f0a00d8;

    public static final int clip = 0x7f0a00db;

    public static final int clipsViewPager = 0x7f0a00de;

    public static final int closeBtn = 0x7f0a00e0;

    public static final int cmtBtn = 0x7f0a00e2;

    public static final int cmtLayout = 0x7f0a00e3;

    public static final int collectionBtn = 0x7f0a00e5;

    public static final int collectionCard = 0x7f0a00e6;

    public static final int collectionTab = 0x7f0a00e7;

    public static final int collectionView = 0x7f0a00e8;

    public static final int collectionViewAll = 0x7f0a00e9;

    public static final int commentTxt = 0x7f0a00ea;

    public static final int con = 0x7f0a00ec;

    public static final int constraintLayout = 0x7f0a00f1;

    public static final int constraintLayout2 = 0x7f0a00f2;

    public static final int container = 0x7f0a00f3;

    public static final int content = 0x7f0a00f4;

    public static final int contentTitle = 0x7f0a00f6;

    public static final int conversationHeaderText = 0x7f0a00fa;

    public static final int conversationView = 0x7f0a00fb;

    public static final int createBtn = 0x7f0a0103;

    public static final int customListView = 0x7f0a0108;

    public static final int cv_iv_movie_poster = 0x7f0a010b;

    public static final int dView = 0x7f0a010c;

    public static final int date = 0x7f0a010f;

    public static final int date2 = 0x7f0a0110;

    public static final int deathYear = 0x7f0a0112;

    public static final int delete_button = 0x7f0a0117;

    public static final int descInputLayout = 0x7f0a011a;

    public static final int descTextView = 0x7f0a011b;

    public static final int descTxt = 0x7f0a011c;

    public static final int directorTxt = 0x7f0a0127;

    public static final int displayNameTextView = 0x7f0a012d;

    public static final int dot = 0x7f0a012e;

    public static final int dp = 0x7f0a012f;

    public static final int editBtn = 0x7f0a013f;

    public static final int editPrefBtn = 0x7f0a0140;

    public static final int editProfileBtn = 0x7f0a0141;

    public static final int editTextMessage = 0x7f0a0142;

    public static final int enjoyedBtn = 0x7f0a0150;

    public static final int enjoyedPBar = 0x7f0a0151;

    public static final int enjoyedPercentages = 0x7f0a0152;

    public static final int epiCount = 0x7f0a0155;

    public static final int episodeView = 0x7f0a0156;

    public static final int episodeViewPager = 0x7f0a0157;

    public static final int error_msg_item = 0x7f0a015a;

    public static final int expandConversation = 0x7f0a018e;

    public static final int expandable_text = 0x7f0a0190;

    public static final int expanded_provider_list = 0x7f0a0192;

    public static final int fab = 0x7f0a0193;

    public static final int favBtn = 0x7f0a0195;

    public static final int favListCard = 0x7f0a0196;

    public static final int favTab = 0x7f0a0197;

    public static final int favViewAll = 0x7f0a0198;

    public static final int favouriteView = 0x7f0a0199;

    public static final int filterBtn = 0x7f0a019e;

    public static final int followBtn = 0x7f0a01ac;

    public static final int followerTxt = 0x7f0a01ad;

    public static final int followingTxt = 0x7f0a01ae;

    public static final int fragment_container = 0x7f0a01b1;

    public static final int friendList = 0x7f0a01b5;

    public static final int friendListView = 0x7f0a01b6;

    public static final int gCardView = 0x7f0a01b9;

    public static final int gb = 0x7f0a01ba;

    public static final int genreTxt = 0x7f0a01bb;

    public static final int genreView = 0x7f0a01bc;

    public static final int gifImageView = 0x7f0a01c2;

    public static final int header_title = 0x7f0a01ef;

    public static final int home = 0x7f0a01f4;

    public static final int horizontalScrollView = 0x7f0a01f8;

    public static final int idBtnDismiss = 0x7f0a01fd;

    public static final int image = 0x7f0a0201;

    public static final int imageBtn = 0x7f0a0202;

    public static final int imageView = 0x7f0a0203;

    public static final int image_holder = 0x7f0a0204;

    public static final int image_holder_card = 0x7f0a0205;

    public static final int imdbBtn = 0x7f0a0206;

    public static final int imdbButton = 0x7f0a0207;

    public static final int in = 0x7f0a0209;

    public static final int indicator = 0x7f0a020c;

    public static final int infotn = 0x7f0a020f;

    public static final int inputLayout = 0x7f0a0211;

    public static final int instaBtn = 0x7f0a0212;

    public static final int inviteBtn = 0x7f0a0215;

    public static final int knowFor = 0x7f0a021c;

    public static final int latestChip = 0x7f0a021e;

    public static final int layout = 0x7f0a021f;

    public static final int layoutMain = 0x7f0a0220;

    public static final int layoutShare = 0x7f0a0221;

    public static final int library = 0x7f0a0226;

    public static final int likeBtn = 0x7f0a0228;

    public static final int likeTxt = 0x7f0a0229;

    public static final int linearLayout = 0x7f0a022d;

    public static final int linearLayout10 = 0x7f0a022e;

    public static final int linearLayout2 = 0x7f0a022f;

    public static final int linearLayout3 = 0x7f0a0230;

    public static final int linearLayout4 = 0x7f0a0231;

    public static final int linearLayout5 = 0x7f0a0232;

    public static final int linearLayout9 = 0x7f0a0233;

    public static final int linkBtn = 0x7f0a0234;

    public static final int loadMoreLayout = 0x7f0a0237;

    public static final int loginBtn = 0x7f0a023b;

    public static final int logo = 0x7f0a023c;

    public static final int lovedItBtn = 0x7f0a023e;

    public static final int lovedItPBar = 0x7f0a023f;

    public static final int lovedItPercentage = 0x7f0a0240;

    public static final int mainLayout = 0x7f0a0244;

    public static final int materialCardView = 0x7f0a024a;

    public static final int materialCardView2 = 0x7f0a024b;

    public static final int materialCardView3 = 0x7f0a024c;

    public static final int materialCardView4 = 0x7f0a024d;

    public static final int materialCardView5 = 0x7f0a024e;

    public static final int materialCardView6 = 0x7f0a024f;

    public static final int message = 0x7f0a0268;

    public static final int messageText = 0x7f0a0269;

    public static final int mixedBtn = 0x7f0a026c;

    public static final int mixedPBar = 0x7f0a026d;

    public static final int mixedPercentages = 0x7f0a026e;

    public static final int more = 0x7f0a0275;

    public static final int moreBtn = 0x7f0a0276;

    public static final int moreView = 0x7f0a0279;

    public static final int movie = 0x7f0a027b;

    public static final int movieView = 0x7f0a027c;

    public static final int my_native_ad_container = 0x7f0a0295;

    public static final int name = 0x7f0a0296;

    public static final int name2 = 0x7f0a0297;

    public static final int nameTxt = 0x7f0a0298;

    public static final int nav_graph = 0x7f0a029c;

    public static final int nav_graph2 = 0x7f0a029d;

    public static final int nav_graph3 = 0x7f0a029e;

    public static final int nav_host_fragment_content_sign_out = 0x7f0a02a0;

    public static final int nestedScrollView = 0x7f0a02a8;

    public static final int nestedScrollView2 = 0x7f0a02a9;

    public static final int notificationBtn = 0x7f0a02b2;

    public static final int notificationView = 0x7f0a02b3;

    public static final int notification_text = 0x7f0a02b7;

    public static final int otherBtn = 0x7f0a02ca;

    public static final int ottView = 0x7f0a02cb;

    public static final int overview = 0x7f0a02cf;

    public static final int overviewTxt = 0x7f0a02d0;

    public static final int playTrailer = 0x7f0a02e3;

    public static final int playerView = 0x7f0a02e4;

    public static final int popViewAll = 0x7f0a02e6;

    public static final int popularChip = 0x7f0a02e7;

    public static final int popularView = 0x7f0a02e8;

    public static final int postBtn = 0x7f0a02ea;

    public static final int poster = 0x7f0a02ec;

    public static final int poster1 = 0x7f0a02ed;

    public static final int posterPath = 0x7f0a02ee;

    public static final int poster_2 = 0x7f0a02ef;

    public static final int profile = 0x7f0a02f2;

    public static final int profileBtn = 0x7f0a02f3;

    public static final int profileImageView = 0x7f0a02f4;

    public static final int profilePicture = 0x7f0a02f5;

    public static final int progressBar = 0x7f0a02f6;

    public static final int progress_bar = 0x7f0a02f7;

    public static final int progress_bar_item = 0x7f0a02f8;

    public static final int progress_bar_popular = 0x7f0a02f9;

    public static final int progress_circular = 0x7f0a02fa;

    public static final int providerCard = 0x7f0a02fc;

    public static final int providerDivider = 0x7f0a02fd;

    public static final int providerList = 0x7f0a02fe;

    public static final int providerView = 0x7f0a02ff;

    public static final int rLayout = 0x7f0a0300;

    public static final int rView = 0x7f0a0301;

    public static final int rating = 0x7f0a0304;

    public static final int ratingBar = 0x7f0a0305;

    public static final int ratingTxt = 0x7f0a0306;

    public static final int reactionTxt = 0x7f0a0309;

    public static final int recViewAll = 0x7f0a030a;

    public static final int recViewAll2 = 0x7f0a030b;

    public static final int recentSearch = 0x7f0a030c;

    public static final int recentSearchView = 0x7f0a030d;

    public static final int recentTab = 0x7f0a030e;

    public static final int recentTrackedView = 0x7f0a030f;

    public static final int recentlyViewAll = 0x7f0a0310;

    public static final int recommendationView = 0x7f0a0311;

    public static final int recommendationView2 = 0x7f0a0312;

    public static final int recyclerView = 0x7f0a0314;

    public static final int region = 0x7f0a0315;

    public static final int releasedDate = 0x7f0a0316;

    public static final int releasedDate2 = 0x7f0a0317;

    public static final int removeBtn = 0x7f0a0318;

    public static final int reply2Txt = 0x7f0a0319;

    public static final int replyTxt = 0x7f0a031a;

    public static final int reqBtn = 0x7f0a031c;

    public static final int rootLayout = 0x7f0a032a;

    public static final int runtimeTxt = 0x7f0a0330;

    public static final int rv_movie_list = 0x7f0a0331;

    public static final int sBtn = 0x7f0a0332;

    public static final int saveBtn = 0x7f0a0333;

    public static final int seText = 0x7f0a033e;

    public static final int search = 0x7f0a033f;

    public static final int searchCard = 0x7f0a0340;

    public static final int searchEditText = 0x7f0a0341;

    public static final int searchView = 0x7f0a0343;

    public static final int seasonImage = 0x7f0a034e;

    public static final int seasonRecyclerView = 0x7f0a034f;

    public static final int seasonViewPager = 0x7f0a0350;

    public static final int seenBtn = 0x7f0a0353;

    public static final int seenListCard = 0x7f0a0354;

    public static final int seenView = 0x7f0a0355;

    public static final int sendBtn = 0x7f0a035a;

    public static final int shareBtn = 0x7f0a035d;

    public static final int shareCount = 0x7f0a035e;

    public static final int sharePoster = 0x7f0a035f;

    public static final int shareViewCard = 0x7f0a0360;

    public static final int shimmer_view_container = 0x7f0a0363;

    public static final int shuffleBtn = 0x7f0a0368;

    public static final int signOutBtn = 0x7f0a0369;

    public static final int sortByChipGrp = 0x7f0a0378;

    public static final int soundButton = 0x7f0a0379;

    public static final int status = 0x7f0a0390;

    public static final int stuckCardView = 0x7f0a0394;

    public static final int stuckViewPager = 0x7f0a0395;

    public static final int subText = 0x7f0a0396;

    public static final int subTitle = 0x7f0a0397;

    public static final int suggestionView = 0x7f0a03a0;

    public static final int switchCollection = 0x7f0a03a4;

    public static final int tabLayout = 0x7f0a03a5;

    public static final int text = 0x7f0a03b4;

    public static final int textInputLayout = 0x7f0a03b7;

    public static final int textview_first = 0x7f0a03c6;

    public static final int textview_second = 0x7f0a03c7;

    public static final int theaterView = 0x7f0a03c8;

    public static final int thumbnail = 0x7f0a03c9;

    public static final int time = 0x7f0a03cb;

    public static final int timeTxt = 0x7f0a03cc;

    public static final int timestamp = 0x7f0a03cd;

    public static final int title = 0x7f0a03ce;

    public static final int titleName = 0x7f0a03d0;

    public static final int titleTextView = 0x7f0a03d1;

    public static final int titleTxt = 0x7f0a03d2;

    public static final int toolbar = 0x7f0a03d6;

    public static final int trackingBtn = 0x7f0a03de;

    public static final int trending = 0x7f0a03e6;

    public static final int trendingVideoView = 0x7f0a03e7;

    public static final int trendingView = 0x7f0a03e8;

    public static final int trnViewAll = 0x7f0a03ea;

    public static final int tv = 0x7f0a03ec;

    public static final int tvTracking = 0x7f0a03ed;

    public static final int twitterBtn = 0x7f0a03ee;

    public static final int txt_error_popular = 0x7f0a03ef;

    public static final int upcoming = 0x7f0a03f4;

    public static final int us = 0x7f0a03f5;

    public static final int userBackground = 0x7f0a03f8;

    public static final int userBio = 0x7f0a03f9;

    public static final int userImg = 0x7f0a03fb;

    public static final int userLayout = 0x7f0a03fc;

    public static final int userName = 0x7f0a03fd;

    public static final int userPicture = 0x7f0a03fe;

    public static final int username = 0x7f0a03ff;

    public static final int usernameTextView = 0x7f0a0400;

    public static final int usernameTxt = 0x7f0a0401;

    public static final int videoView = 0x7f0a0407;

    public static final int view = 0x7f0a0409;

    public static final int view2 = 0x7f0a040a;

    public static final int viewPager = 0x7f0a040b;

    public static final int viewPager2 = 0x7f0a040c;

    public static final int viewType = 0x7f0a040d;

    public static final int voteAvgTxt = 0x7f0a0416;

    public static final int watchImg = 0x7f0a0417;

    public static final int watchListCard = 0x7f0a0418;

    public static final int watchProvider = 0x7f0a0419;

    public static final int watchedByLayout = 0x7f0a041a;

    public static final int watchedByTxt = 0x7f0a041b;

    public static final int watchedCount = 0x7f0a041c;

    public static final int watchedTxt = 0x7f0a041d;

    public static final int watchlistBtn = 0x7f0a041e;

    public static final int watchlistTab = 0x7f0a041f;

    public static final int watchlistView = 0x7f0a0420;

    public static final int webView = 0x7f0a0421;

    public static final int writerTxt = 0x7f0a0430;

    public static final int yearTxt = 0x7f0a0433;

    private id() {}
  }

  public static final class layout {
    public static final int activity_about = 0x7f0d001c;

    public static final int activity_cactivity = 0x7f0d001d;

    public static final int activity_cast_detail = 0x7f0d001e;

    public static final int activity_chat_bot = 0x7f0d001f;

    public static final int activity_cine_reel = 0x7f0d0020;

    public static final int activity_collection = 0x7f0d0021;

    public static final int activity_collection2 = 0x7f0d0022;

    public static final int activity_collection_list = 0x7f0d0023;

    public static final int activity_conversation_main = 0x7f0d0024;

    public static final int activity_create_collection = 0x7f0d0025;

    public static final int activity_create_conversation = 0x7f0d0026;

    public static final int activity_curator_list = 0x7f0d0027;

    public static final int activity_dashboard = 0x7f0d0028;

    public static final int activity_detail = 0x7f0d0029;

    public static final int activity_detail_tv = 0x7f0d002a;

    public static final int activity_detailx = 0x7f0d002b;

    public static final int activity_edit_collection = 0x7f0d002c;

    public static final int activity_edit_discussion = 0x7f0d002d;

    public static final int activity_episode_detail = 0x7f0d002e;

    public static final int activity_favourite_genre = 0x7f0d002f;

    public static final int activity_feature_request = 0x7f0d0030;

    public static final int activity_main = 0x7f0d0031;

    public static final int activity_main_tmdb = 0x7f0d0032;

    public static final int activity_main_tracking = 0x7f0d0033;

    public static final int activity_notification = 0x7f0d0034;

    public static final int activity_post_conversation = 0x7f0d0035;

    public static final int activity_reply = 0x7f0d0036;

    public static final int activity_search = 0x7f0d0037;

    public static final int activity_season = 0x7f0d0038;

    public static final int activity_sign_out = 0x7f0d0039;

    public static final int activity_tracking = 0x7f0d003a;

    public static final int activity_upload_data = 0x7f0d003b;

    public static final int activity_user = 0x7f0d003c;

    public static final int activity_user_details = 0x7f0d003d;

    public static final int activity_view_all = 0x7f0d003e;

    public static final int activity_watchify_clip = 0x7f0d003f;

    public static final int activity_web_view = 0x7f0d0040;

    public static final int ad_unified = 0x7f0d0041;

    public static final int ad_unified_list = 0x7f0d0042;

    public static final int bottom_sheet_add = 0x7f0d0044;

    public static final int bottom_sheet_collection = 0x7f0d0045;

    public static final int bottom_sheet_filter = 0x7f0d0046;

    public static final int bottom_sheet_post = 0x7f0d0047;

    public static final int bottom_sheet_seen = 0x7f0d0048;

    public static final int bottom_sheet_settings = 0x7f0d0049;

    public static final int bottom_sheet_share = 0x7f0d004a;

    public static final int bottom_sheet_share_to = 0x7f0d004b;

    public static final int bottom_sheet_watched_by = 0x7f0d004c;

    public static final int cast_item = 0x7f0d004f;

    public static final int cine_item = 0x7f0d0050;

    public static final int cine_item_article = 0x7f0d0051;

    public static final int cine_item_movies = 0x7f0d0052;

    public static final int cine_item_upcoming = 0x7f0d0053;

    public static final int collection_list = 0x7f0d0054;

    public static final int comment = 0x7f0d0055;

    public static final int compiliation_genre = 0x7f0d0056;

    public static final int con_desc = 0x7f0d0057;

    public static final int con_image = 0x7f0d0058;

    public static final int content_sign_out = 0x7f0d0059;

    public static final int custom_list_view = 0x7f0d005b;

    public static final int detail_shimmer = 0x7f0d006b;

    public static final int fragment_activity = 0x7f0d007a;

    public static final int fragment_first = 0x7f0d007b;

    public static final int fragment_home = 0x7f0d007c;

    public static final int fragment_library = 0x7f0d007d;

    public static final int fragment_main = 0x7f0d007e;

    public static final int fragment_main_1 = 0x7f0d007f;

    public static final int fragment_main_2 = 0x7f0d0080;

    public static final int fragment_movie = 0x7f0d0081;

    public static final int fragment_movie2 = 0x7f0d0082;

    public static final int fragment_profile = 0x7f0d0083;

    public static final int fragment_search = 0x7f0d0084;

    public static final int fragment_second = 0x7f0d0085;

    public static final int fragment_tv = 0x7f0d0086;

    public static final int fragment_tv2 = 0x7f0d0087;

    public static final int friend_item = 0x7f0d0088;

    public static final int friend_list = 0x7f0d0089;

    public static final int genre_filter_item = 0x7f0d00a4;

    public static final int item_ad = 0x7f0d00ba;

    public static final int item_ad_viewpager = 0x7f0d00bb;

    public static final int item_article = 0x7f0d00bc;

    public static final int item_collection = 0x7f0d00bd;

    public static final int item_collection_list = 0x7f0d00be;

    public static final int item_collection_vertical = 0x7f0d00bf;

    public static final int item_conversation = 0x7f0d00c0;

    public static final int item_episode = 0x7f0d00c1;

    public static final int item_episode_viewpager = 0x7f0d00c2;

    public static final int item_gif = 0x7f0d00c3;

    public static final int item_list_small = 0x7f0d00c4;

    public static final int item_message = 0x7f0d00c5;

    public static final int item_search = 0x7f0d00c6;

    public static final int item_season = 0x7f0d00c7;

    public static final int item_season_viewpager = 0x7f0d00c8;

    public static final int item_trending = 0x7f0d00c9;

    public static final int list_item = 0x7f0d00ca;

    public static final int movie_grid_item = 0x7f0d00de;

    public static final int movie_list_item = 0x7f0d00df;

    public static final int native_ad_layout = 0x7f0d0100;

    public static final int network_state_item = 0x7f0d0101;

    public static final int notification = 0x7f0d0102;

    public static final int notification_item = 0x7f0d0105;

    public static final int provider_filter_item = 0x7f0d0113;

    public static final int provider_item = 0x7f0d0114;

    public static final int recent_list = 0x7f0d0115;

    public static final int recent_tracking_list = 0x7f0d0116;

    public static final int reply = 0x7f0d0117;

    public static final int shimmer_notification = 0x7f0d011b;

    public static final int stuck_view = 0x7f0d011c;

    public static final int trending_video = 0x7f0d011e;

    public static final int trending_video_item = 0x7f0d011f;

    public static final int user_item = 0x7f0d0120;

    public static final int watchify_clip = 0x7f0d0121;

    public static final int watchify_clip2 = 0x7f0d0122;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_navigation_menu = 0x7f0f0000;

    public static final int menu_main = 0x7f0f0001;

    public static final int region_menu = 0x7f0f0002;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_foreground = 0x7f100001;

    public static final int ic_launcher_round = 0x7f100002;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int nav_graph = 0x7f110000;

    public static final int nav_graph2 = 0x7f110001;

    public static final int nav_graph3 = 0x7f110002;

    private navigation() {}
  }

  public static final class string {
    public static final int action_settings = 0x7f14001b;

    public static final int ad_attribution = 0x7f14001c;

    public static final int app_name = 0x7f14001e;

    public static final int default_web_client_id = 0x7f140044;

    public static final int first_fragment_label = 0x7f140087;

    public static final int gcm_defaultSenderId = 0x7f1400e5;

    public static final int google_api_key = 0x7f1400e6;

    public static final int google_app_id = 0x7f1400e7;

    public static final int google_crash_reporting_api_key = 0x7f1400e8;

    public static final int google_storage_bucket = 0x7f1400e9;

    public static final int hello_blank_fragment = 0x7f140107;

    public static final int lorem_ipsum = 0x7f14010b;

    public static final int next = 0x7f140175;

    public static final int previous = 0x7f140185;

    public static final int project_id = 0x7f140186;

    public static final int search = 0x7f14018e;

    public static final int second_fragment_label = 0x7f140193;

    public static final int title_activity_dashboard = 0x7f140197;

    public static final int title_activity_sign_out = 0x7f140198;

    private string() {}
  }

  public static final class style {
    public static final int App_Custom_Indicator = 0x7f15000b;

    public static final int Base_Theme_Watchify = 0x7f150079;

    public static final int Base_Theme_Watchify_AdAttribution = 0x7f15007a;

    public static final int MYBottomSheetStyle = 0x7f15017f;

    public static final int MyBottomNavigationView_TextAppearance = 0x7f150194;

    public static final int ThemeOverlay_App_BottomNavigationView = 0x7f1502da;

    public static final int ThemeOverlay_App_Switch = 0x7f1502db;

    public static final int Theme_Watchify = 0x7f1502d9;

    public static final int Widget_App_BottomNavigationView = 0x7f15034e;

    public static final int Widget_App_Switch = 0x7f15034f;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f170000;

    public static final int data_extraction_rules = 0x7f170001;

    public static final int file_paths = 0x7f170002;

    private xml() {}
  }
}
