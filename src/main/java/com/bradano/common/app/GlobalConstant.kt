/*
 * Holds the app-wide constants that other code uses as keys and fixed values: Intent and Bundle
 * extra keys, EventBus tags, preference and key-value cache keys, cache folder names, delays and
 * analytics event names. The nested objects only group related keys, so callers write paths such
 * as GlobalConstant.KVCache.USER_TOKEN. Every member is a const val, so its value is copied into
 * the calling code at compile time. If a key string is renamed, it no longer finds data stored
 * under the old one.
 */
package com.bradano.common.app

object GlobalConstant {
    /**
     * 微信 APPKEY
     */
    const val WEIXIN_APP_KEY_USER = "YOUR_WECHAT_APP_ID_USER"
    /**
     * Kept apart from WEIXIN_APP_KEY_USER, so the user-side and massagist-side apps each use their
     * own WeChat app identifier.
     */
    const val WEIXIN_APP_KEY_MASSAGIST = "YOUR_WECHAT_APP_ID_MASSAGIST"

    /**
     * Intent 传参默认 KEY
     */
    const val INTENT_BUNDLE_NAME_DEFAULT = "data"

    const val EMPTY_STRING = ""
    /**
     * Boolean constants. TURE_STR and FALSE_STR hold the same text that Boolean.toString()
     * produces, so String.toBoolean() maps them back.
     */
    const val TURE = true
    const val FALSE = false
    const val TURE_STR = "true"
    const val FALSE_STR = "false"
    /**
     * Plain lowercase result strings; matching against them with == is case-sensitive.
     */
    const val SUCCESS = "success"
    const val FAILURE = "failure"
    //轮播图滚动时间
    const val BANNER_TIME = 5000

    //下拉框刷新时间
    const val REFRESH_TIME = 800L
    /**
     * A shorter 600 counterpart of REFRESH_TIME's 800. Both are Long, so they fit APIs that take
     * Long durations, while BANNER_TIME is an Int.
     */
    const val REFRESH_TIME_600 = 600L

    /**
     * EventBus
     */
    object EventBus {
        /**
         * Tags for client-side EventBus messages. A poster and a receiver match only when both use
         * the same constant. String comparison is case-sensitive, so the mixed case of
         * ORDER_DELETE_REFRESH_DATA must be kept as it is.
         */
        object Client {
            /**
             * 首页 绑定数据 完成
             */
            const val HOME_REFRESH_DATA_FINISH = "home_refresh_data_finish"

            /**
             * 开始 绑定首页数据
             */
            const val HOME_REFRESH_DATA = "home_refresh_data"


            /**
             * 首页 跳转到 按摩师列表界面
             */
            const val HOME_TO_MASSAGER = "home_to_massager"

            /**
             * 用户端 刷新账户数据
             */
            const val REFRESH_MINE_DATA = "refresh_mine_data"

            /**
             * 账户 跳转到订单界面
             */
            const val MINE_TO_ORDER = "mine_to_order"

            /**
             * 删除订单 刷新数据
             */
            const val ORDER_DELETE_REFRESH_DATA = "Order_Delete_Refresh_Data"

            /**
             * 服务详情 选择按摩师
             */
            const val SERVICE_DETAILS_SELECT_MASSAGER = "service_details_select_massager"


        }
    }

    /**
     * 传递数据时 Bundle 使用的 KEY
     */
    object Bundle {
        /**
         * Extra keys shared by the sending and receiving screens; both sides must write and read
         * the same constant for the value to arrive.
         */
        const val ICON_DATA = "icon_data"

        /**
         * 供应商ID
         */
        const val SUPPLIER_ID = "supplier_id"
    }

    /**
     * Home页面
     */
    object Home {
        /**
         * 列表数据类型 more_massager 全部大搜索  nearby_massager 附近按摩师   Service 服务
         */
        const val MORE_MASSAGER = "more_massager"
        /**
         * Values for the list data type. SERVICE starts with a capital S while the other two are
         * lowercase, so compare against this exact text.
         */
        const val NEARBY_MASSAGER = "nearby_massager"
        const val SERVICE = "Service"


    }

    /**
     * SharedPreferences keys. SP.CONTACT_US and KVCache.CONTACT_US hold the same string, so if
     * both are used in one store they address the same entry.
     */
    object SP {
        const val IS_FIRST_LOCATION_PERMISSIONS = "is_first_location_permissions"
        const val CONTACT_US = "contact_us"
        const val SEARCH_HISTORY = "search_history"
    }


    /**
     * Item decoration type codes: 0 for the default and 10 for the thick one. Only the code that
     * reads them gives them meaning.
     */
    object RecyclerView {
        const val ITEM_DECORATION_TYPE_DEFAULT = 0
        const val ITEM_DECORATION_TYPE_THICK = 10
    }

    /**
     * The withdrawal channel codes are the strings "1" and "2", not numbers, so compare them with
     * string equality.
     */
    object Wallet {
        const val WECHAT_WITHDRAW = "1"
        const val ALIPAY_WITHDRAW = "2"
    }


    /**
     * Each value is a single name with no path separator. It is meant to be joined to a base
     * directory, not used as a full path.
     */
    object FilePath {
        /**
         * luban 缓存文件
         */
        const val LUBAN_PATH = "luban_disk_cache"

        /**
         * 服务商信息图片
         */
        const val MASSAGIST_IMAGE = "MassagistImage"

        /**
         * 服务商相册
         */
        const val MASSAGIST_PHOTO_ALBUM = "MassagistPhotoAlbum"

        /**
         * 默认缓存
         */
        const val DEFAULT_CACHE = "sst"

        /**
         * 推广二维码海报缓存
         */
        const val POSTER_CACHE = "poster_cache"

        /**
         * 视频缓存
         */
        const val VIDEO_CACHE = "video_cache"

        /**
         * 启动图缓存
         */
        const val LAUNCHER = "launcher_cache"

        /**
         * 客服微信二维码缓存
         */
        const val CUSTOMER_SERVICE_WX_CODE = "customer_service_cache"

        /**
         * 打卡相关
         */
        const val MASSAGER_AUTH_PUNCH = "auth_punch_cache"
    }

    /**
     * Keys for the key-value cache. The user and massagist tokens sit under different keys, so
     * saving one never overwrites the other.
     */
    object KVCache {
        /**
         * 用户 Token
         */
        const val USER_TOKEN = "user_token"

        /**
         * 服务商 Token
         */
        const val MASSAGIST_TOKEN = "massagist_token"

        /**
         * 是否是第一次版本更新
         */
        const val IS_FIRST_VERSION_UPDATE = "is_first_version_update"

        /**
         * 是否是第一次进入 服务商APP
         */
        const val IS_FIRST_ENTRY_MASSAGIST_APP = "is_first_entry_massagist_app"

        /**
         * 服务商更新版本提示
         */
        const val MASSAGIST_INFORM_VERSION = "massagist_inform_version"

        /**
         * 不再提示
         */
        const val IS_MASSAGIST_INFORM_NOT_TIPS = "is_massagist_inform_not_tips"


        /**
         * 最后一次签到时间
         */
        const val MASSAGIST_LAST_SIGN_IN_TIME = "massagist_last_sign_in_time"

        /**
         * oaid 缓存
         */
        const val OAID = "oaid"

        /**
         * 首页获取oaid
         */
        const val IS_HOME_GET_OAID = "is_home_get_oaid"
        /**
         * Flag key for whether the friends assistance dialog should show.
         */
        const val IS_SHOW_FRIENDS_ASSISTANCE_DIALOG = "is_show_friends_assistance_dialog"

        /**
         * 用户端 联系我们
         */
        const val CONTACT_US = "contact_us"

        /**
         * 服务商端 联系我们
         */
        const val CONTACT_US_M = "contact_us_m"

        /**
         * 用户端 联系我们 客服微信相关信息
         */
        const val CONTACT_US_DATA = "contact_us_data"

        /**
         * 开通城市 数据缓存
         */
        const val OPEN_CITY_DATA = "open_city_data"

        /**
         * 客服微信号信息
         */
        const val CUSTOMER_SERVICE_WECHAT_TITLE = "customer_service_wechat_title"

        /**
         * 客服微信号二维码
         */
        const val CUSTOMER_SERVICE_WECHAT_IMAGE_URL = "customer_service_wechat_image_url"

    }

    /**
     * 延迟
     */
    object Delay {
        /**
         * All delays are Long milliseconds, for example TWO_SECOND is 2000 and
         * FIVE_HUNDRED_MILLISECONDS is 500, so they pass directly to APIs that take Long
         * millisecond values.
         */
        const val ONE_SECOND = 1000L
        const val TWO_SECOND = 2000L
        const val FIVE_HUNDRED_MILLISECONDS = 500L
        const val SIX_HUNDRED_MILLISECONDS = 600L
        const val EIGHT_HUNDRED_MILLISECONDS = 800L

        /**
         * 200毫秒
         */
        const val TWO_HUNDRED_MILLISECONDS = 200L
    }


    /**
     * 应用市场数据收集
     */
    object AppGallery {
        //首页浮动小窗
        const val DYNAMIC_STATE = "dynamic_icon_freq"

        //首页常见问题
        const val FAQ = "home_FAQ_freq"

        //首页分享app
        const val SHARE = "home_share_app_freq"

//      首页-点击分享海报
        const val SHARE_HAIBAO = "share_haibao_"
        //首页-点击微信好友
        const val SHARE_HAIBAO_WX = "share_haibao_wx_"
        //首页-点击朋友圈
        const val SHARE_HAIBAO_PYQ = "share_haibao_pyq_"
//      首页-点击保存海报
        const val SAVE_HAIBAO = "save_haibao_"

//      最近访问城市
        const val VISITOR_CITY = "visitor_city"
        //当前城市获取
        const val CITY = "city"
        //选择获取城市
        const val SELECT_CITY = "select_city"
        //重新选择城市
        const val RESELECT_CITY = "reselect_city"

        /**
         * Values ending in an underscore, such as SHARE_HAIBAO and HOME_TAB, end in a separator
         * and are built on with a suffix. Names like this one are complete event names.
         */
        const val HOME_SEARCH = "home_search"
        const val POPULARITY_RECOMMEND = "popularity_recommend"
        const val LOW_PRICE_RECOMMEND = "low_price_recommend"
//        帖子功能 首页-最新推荐
        const val NEW_RECOMMEND = "new_recommend"

        //首页tab切换点击，tab的名字改变不影响
        const val HOME_TAB = "HomeTab_"
        //首页商品点击次数 按摩师
        const val HOME_CLICK_MASSAGER = "home_massager_"
        //首页商品点击次数  服务
        const val HOME_CLICK_SERVICE = "home_service_"
        //首页商品点击次数  推荐商家
        const val HOME_CLICK_SERVICE_MERCHANT = "home_service_merchant_"
        //账户-登录注册
        const val LOGIN_REGISTER = "login_register"
        //首页-按摩师签到
        const val HOME_MASSAGIST_SIGN = "home_masseur_sign_in_freq"
        const val USER = "user"
        //卖卡页-报名
        const val ABOUT = "about"
        //版本更新
        const val VERSION = "version"
        //服务项目
        const val SERVICES_ITEMS = "services_items"
        //商家列表/详情
        const val HOME_MERCHANT_LIST = "home_merchant_list"
        //入驻成功支付落地页
        const val PAY_LANDPAGE = "pay_landpage"
        //渠道
        const val CHANNEL = "channel"
        //消息
        const val MY_MSG = "my_msg"
        //首页,推荐商家
        const val MERCH_RECOM = "merch_recom"
        //商家登陆
        const val MERCHANT_LOGIN = "merchant_login"
        //设备类型
        const val DEVICE_TYPE = "device_type"
        //服务商登陆
        const val MASSAGIST_LOGIN = "massagist_login"
        //热门FAQ点击
        const val FAQ_HOT = "FAQ_hot_"
        //按摩师列表维度点击次数
        const val MASSAGER_LIST_CLICK_MASSAGER = "massager_list_"
        //商家点击
        const val MASSAGER_MERCHANT = "massager_merchant_"
        //综合点击
        const val MASSAGER_COMPOSITE = "massager_composite_"
        //附近推荐
        const val NEARBY_RECOMMENDATION = "nearby_recommendation"
        //商家详情-服务项目
        const val MERCHANT_LIST_SERVICE_PROJECT = "merchant_list_service_project_"
        //商家详情-商家详情
        const val MERCHANT_LIST_DETAILS = "merchant_list_details_"
        //服务界面
        const val MASSAGIST_DETAILS = "massagist_details"
        //筛选界面
        const val MASSAGIST_FILTER = "massagist_filter"
        //按摩师列表界面
        const val MASSAGIST_LIST = "massagist_list"
        //创建订单界面
        const val ORDER_PAGE = "order_page"
        //定位权限
        const val LOCATION_PERMISSION = "location_permission"

    }

}
