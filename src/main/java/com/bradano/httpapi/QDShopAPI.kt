package com.bradano.httpapi

import com.bradano.httpapi.http.RequestBean

/**
 * Every endpoint returns a RequestBean and takes only String parameters, even for pages, amounts
 * and coordinates. Callers must format numbers themselves, and the compiler will not catch two
 * arguments passed in the wrong order. Overloads here differ only by parameter count, so a new
 * overload with the same count as an existing one of the same name would clash.
 */
interface QDShopAPI {

    /**
     * 注册接口
     * @param agreement 协议
     * @param mobile_code  验证码
     * @param mobile_phone 电话号码
     * @param password 密码
     */
    fun registerAccount(
        agreement: String,
        mobile_code: String,
        mobile_phone: String,
        password: String
    ): RequestBean

    /**
     * 设置默认银行卡
     * @param user_id 用户ID
     * @param card_id 银行卡id
     */
    fun setBankDefault(
        user_id: String,
        card_id: String
    ): RequestBean

    /**
     * 获取默认银行卡
     * @param user_id 用户ID
     */
    fun getBankDefault(
        user_id: String
    ): RequestBean

    /**
     * 登录接口
     * @param username(String) 用户名
     * @param password(String) 密码
     * @param cityName(String) 城市名称
     * @param channel(String) 渠道
     */
    fun loginAccount(
        username: String,
        password: String,
        cityName: String,
        channel: String
    ): RequestBean

    /**
     * 服务类目
     */
    fun getServiceList(city_id: String): RequestBean

    /**
     * 首页商品搜索接口
     */
    fun searchGood(): RequestBean

    /**
     * Overload of the no-argument searchGood above. Calls are told apart only by passing zero or
     * two arguments.
     */
    fun searchGood(user_id: String, city_id: String): RequestBean

    /**
     * 首页数据
     */
    fun getHome(): RequestBean

    /**
     * The old password comes before the new one. Both are Strings, so swapping them still
     * compiles.
     */
    fun
            changePwd(old_pwd: String, new_pwd: String, user_id: String): RequestBean

    /**
     * 修改昵称
     * @param nickname(String)  昵称
     * @param user_id
     */
    fun changeNickName(nickname: String, user_id: String): RequestBean


    /**
     * 修改性别
     * @param sex(String) 性别
     * @param user_id
     */
    fun SelectSex(sex: String, user_id: String): RequestBean

    /**
     * 获取验证码
     * @param mobile_phone 电话号码
     * @param send_type 发送验证码类型
     */
    fun sendMessages(mobile_phone: String, send_type: String): RequestBean

    /**
     * 重置密码
     * @param mobile_phone 电话号码
     * @param verify_code  验证码
     * @param password(String) 密码
     */
    fun resetPassword(
        mobile_phone: String,
        verify_code: String,
        password: String
    ): RequestBean

    /**
     * 删除消息
     * @param message_id 消息id
     */
    fun deleteMessage(message_id: String, user_id: String): RequestBean

    /**
     * Shares its name with the two-argument deleteMessage above. Passing user_type selects this
     * overload, and leaving it out silently falls back to the other one.
     */
    fun deleteMessage(message_id: String, user_id: String, user_type: String): RequestBean

    /**
     * 绑定钱包
     * @param user_id 用户ID
     * @param bank_name 银行名称
     * @param bank_number 银行卡号
     * @param account_branch 开户支行
     * @param name 姓名
     */
    fun addBankCard(
        user_id: String,
        bank_name: String,
        bank_number: String,
        account_branch: String,
        name: String
    ): RequestBean

    /**
     * 添加银行卡
     * @param user_id 用户ID
     * @param real_name 用户名字
     * @param bank_id 银行卡id
     * @param card_number 银行卡号
     * @param card_name 银行名称
     */
    fun addBank(
        user_id: String,
        real_name: String,
        bank_id: String,
        card_number: String,
        card_name: String
    ): RequestBean

    /**
     * 银行卡列表
     * @param user_id 用户ID
     * @param page 第几页
     * @param page_size 每页显示条数
     */
    fun bankList(user_id: String, page: String, page_size: String): RequestBean

    /**
     * 银行卡列表
     * @param user_id 用户ID
     */
    fun fixedBankList(user_id: String): RequestBean

    /**
     * 删除银行卡
     * @param user_id 用户ID
     * @param card_id 银行卡id
     */
    fun deleteBank(user_id: String, card_id: String): RequestBean

    /**
     * 获取消息
     * @param page 第几页
     * @param user_type 用户类型
     * @param user_id
     */
    fun myMessageList(page: String, user_type: String, user_id: String): RequestBean

    /**
     * typeCom comes before typeNu. Both are Strings, so a transposed call still compiles.
     */
    fun getKuaiDi(typeCom: String, typeNu: String): RequestBean

    /**
     * 主页弟步分享数据
     */
    fun getMassageInfo(massage_id: String): RequestBean

    /**
     * Shares its name with the one-argument getMassageInfo. This form takes lat before lng, and
     * the types will not catch the two being swapped.
     */
    fun getMassageInfo(
        lat: String,
        lng: String,
        user_id: String,
        goods_id: String
    ): RequestBean

    /**
     * massage_id comes first and supplier_id second, the same leading id as getMassageInfo.
     */
    fun getShopInfo(massage_id: String, supplier_id: String): RequestBean

    /**
     * 积分流水
     * @param user_id
     * @param page
     * @param page_size
     * @param log_type
     * @param account_type
     */
    fun myScores(
        user_id: String,
        page: String,
        page_size: String,
        log_type: String,
        account_type: String
    ): RequestBean

    /**
     * 我的钱包
     */
    fun myUserInfo(user_id: String): RequestBean

    /**
     * 取消收藏商品
     * @param user_id
     * @param collection_id(String)
     */
    fun cancelCollection(user_id: String, collection_id: String): RequestBean

    /**
     * Three-argument overload of cancelCollection. The extra type argument is the only thing that
     * routes a call here.
     */
    fun cancelCollection(user_id: String, collection_id: String, type: String): RequestBean

    /**
     * 收藏列表
     * @param user_id
     * @param page
     * @param type
     */
    fun myCollectionList(
        user_id: String,
        page: String,
        type: String
    ): RequestBean


    /**
     * 确认收货
     */
    fun  arrivedUserOrder(
        user_id: String,
        order_id: String
    ): RequestBean

    /**
     * 添加收藏商品
     * @param user_id
     * @param goods_id(String)
     */
    fun addCollect(
        user_id: String,
        goods_id: String
    ): RequestBean

    /**
     * Three-argument overload of addCollect, chosen only when type is passed.
     */
    fun addCollect(
        user_id: String,
        goods_id: String,
        type: String
    ): RequestBean

    /**
     * 活动页面
     * @param type_id
     * @param user_id
     */
    fun fixedArticleDetails(
        type_id: String,
        user_id: String
    ): RequestBean

    /**
     * 查找公告
     * @param id(query)
     * @param user_id(query)
     */
    fun articleDetails(
        id: String,
        user_id: String
    ): RequestBean

    /**
     * 文章列表
     * @param cat_id(query)
     * @param page(query)
     * @param page_size(query)
     * @param user_id(query)
     */
    fun articleList(
        cat_id: String,
        page: String,
        page_size: String,
        user_id: String
    ): RequestBean

    /**
     * 优惠券列表
     * @param user_id 用户ID
     * @param page
     * @param page_size
     * @param is_used(String)
     */
    fun couponList(
        user_id: String,
        page: String,
        page_size: String,
        is_used: String
    ): RequestBean



    /**
     * 关于我们
     */
    fun aboutUs(): RequestBean

    /**
     * 帮助中心
     */
    fun help(): RequestBean


    /**
     * 版权及声明
     */
    fun copyrightNotice(): RequestBean


    /**
     * 更换手机
     */
    fun changeMobile(
        mobile: String,
        code: String,
        user_id: String
    ): RequestBean

    /**
     * 获取验证码(已绑定)
     */
    fun getCode(
        mobile: String,
        user_id: String
    ): RequestBean

    /**
     * 绑定手机
     */
    fun act_change_mobile(
        mobile: String,
        user_id: String
    ): RequestBean
    /**
     * 设置默认收货地址
     */
    fun act_is_default(
        address_id: String,
        user_id: String
    ): RequestBean

    /**
     * 更改收货地址结算
     * 讲省市县id地址传递
     *
     */
    fun  editAddress(
        address_id: String,
        province_id: String,
        city_id: String,
        district_id: String,
        address_detail: String,
        consignee: String,
        mobile: String,
        is_default: String,
        user_id: String
    ):RequestBean


    /**
     * 更改收货地址
     * @param lat(String) 纬度
     * @param lng(String) 经度
     * @param position(String) 位置
     * @param consignee 收货人
     * @param mobile 收货人电话
     * @param address_detail 收货地址
     */
    fun  editAddress(
        address_id: String,
        lat: String,
        lng: String,
        position: String,
        address_detail: String,
        consignee: String,
        mobile: String,
        user_id: String
    ):RequestBean

    /**
     * 获取购物车
     * @param user_id 用户id
     */
    fun shoppingcartListPost(user_id: String): RequestBean

    /**
     * 删除收货地址
     * @param address_id 收货地址id
     * @param user_id(String) 用户id
     */
    fun deleteAddress(address_id: String, user_id: String): RequestBean

    /**
     * 查找收货地址
     * @param user_id(String) 用户id
     */
    fun getMyAddressList(user_id: String): RequestBean



    /**
     * 查找区域
     * @param user_id(String) 用户id
     */
    fun getDistrict(user_id: String): RequestBean


    fun getCallTip(): RequestBean

    /**
     * 申诉类型
     */
    fun getComplaintType(): RequestBean

    /**
     * 申诉
     * @param user_id(String) 用户id
     * @param status(String)
     */
    fun getComplaints(user_id: String, status: String): RequestBean

    /**
     * 查询到店单据详情
     * @param user_id(String) 用户id
     * @param id(String)
     */
    fun getComplaintsReportOrderDetail(user_id: String, id: String): RequestBean

    /**
     * 提交申诉
     * @param user_id(String) 用户id
     * @param order_id(String)
     * @param type_id(String)
     * @param desc(String) 内容
     * @param upfile 图片
     */
    fun saveComplaint(
        user_id: String,
        order_id: String,
        type_id: String,
        desc: String,
        upfile: String
    ): RequestBean

    /**
     * 获取配置
     */
    fun getConfig(): RequestBean

    /*
    详情
     */
    fun getGoodsInfo(user_id: String, goods_id: String): RequestBean

    /**
     * number and attr_id are both Strings after the two ids, so a quantity placed in the attr_id
     * slot still compiles.
     */
    fun getGoodsPrice(
        user_id: String,
        goods_id: String,
        number: String,
        attr_id: String
    ): RequestBean

    fun getIndexHead(): RequestBean

    /**
     * Overload that takes position_id. The no-argument getIndexAd below is chosen whenever no
     * position is passed.
     */
    fun getIndexAd(position_id: String): RequestBean

    fun getIndexAd(): RequestBean

    /**
     * page_size comes before page here, the reverse of bankList. With both typed String, copying
     * the argument order from another call compiles but swaps the two.
     */
    fun goodsCommentList(
        goods_id: String,
        user_id: String,
        page_size: String,
        page: String,
        c_tag: String,
        type: String
    ): RequestBean

    /**
     * Same page_size-then-page order as goodsCommentList, unlike bankList and getUserBackOrder.
     */
    fun userOrderGet(
        user_id: String,
        composite_status: String,
        page_size: String,
        page: String
    ): RequestBean

    /**
     * ticket comes before randstr. Both are Strings, so the compiler does not check their order.
     */
    fun getCheck(ticket: String, randstr: String): RequestBean

    /**
     * 获取优惠券
     */
    fun getCouponList(user_id: String): RequestBean

    /**
     * 购物车结算
     */
    fun orderCheckoutPost(user_id: String, sel_goods: String): RequestBean

    /**
     * 提交购物车商品
     */
    fun submitProductPost(user_id: String, goods: String): RequestBean

    /**
     *  修改购物车商品
     */
    fun cartUpdateCart(
        number: String,
        user_id: String,
        rec_id: String,
        goods_id: String
    ): RequestBean

    /**
     *  删除购物车商品
     */
    fun cartDropCart(user_id: String, rec_id: String): RequestBean

    /**
     * 上传图片
     */
    fun upLoadPic(path: String, user_id: String): RequestBean

    /**
     *第三方登录
     */
    fun thirdPartyLogin(
        uid: String,
        type: String
    ): RequestBean

    /**
     *第三方绑定
     */
    fun bindThirdPartyLogin(
        uid: String,
        type: String,
        phone: String,
        nickname: String,
        headimg: String
    ): RequestBean

    /**
     * 按订单绑定虚拟号
     */
    fun bindVirtualByOrder(phone: String, order_id: String): RequestBean

    /**
     * 按用户绑定虚拟号
     */
    fun bindVirtualByUser(user_phone: String, order_id: String, massage_id: String): RequestBean

    /**
     *分类列表页
     */
    fun categoryQueryList(cat_id: String,supplier_id: String): RequestBean


    /**
     *搜索商品
     */
    fun goodsListPost(
        cat_id: String,
        supplier_id: String,
        brand: String,
        min: String,
        max: String,
        size: String,
        page: String,
        order: String,
        sort: String,
        filter: String,
        keywords: String
    ): RequestBean

    /**
     *商品详情
     */
    fun goodsDetailInfo(
        user_id: String,
        goods_id: String
    ): RequestBean

    /**
     * 登录接口
     * @param username(String) 用户名
     * @param password(String) 密码
     */
    fun loginTechinicianAccount(
        username: String,
        password: String
    ): RequestBean

    /**
     * 订单列表
     * @param user_id
     * @param page 第几页
     * @param user_type 用户类型
     * @param status
     */
    fun getUserOrder(
        user_id: String,
        page: String,
        user_type: String,
        status: String
    ): RequestBean

    /**
     *操作订单
     */
    fun operateOrder(
        user_id: String,
        order_id: String,
        user_type: String,
        url: String
    ): RequestBean

    /**
     * 订单详情
     * @param user_id
     * @param order_id
     * @param user_type(String)
     */
    fun getUserOrderDetail(
        user_id: String,
        order_id: String,
        user_type: String
    ): RequestBean

    /**
     *未读数量
     */
    fun haveRead(user_id: String): RequestBean

    /**
     *全部已读
     */
    fun allRead(user_id: String): RequestBean

    /**
     *修改支付方式
     */
    fun change_pay(
        user_id: String,
        order_id: String,
        pay_id: String
    ): RequestBean

    /**
     * *退货单详情
     */
    fun getUserBackOrderDetail(
        user_id: String,
        back_id: String
    ): RequestBean

    /**
     * *确认上传图片
     */
    fun updLoadMedia(
        user_id: String,
        p1: String
    ): RequestBean

    /**
     * page comes before page_size here, unlike goodsCommentList and userOrderGet.
     */
    fun getUserBackOrder(user_id: String, page: String, page_size: String): RequestBean

    /**
     * l_id comes before user_id, unlike most calls here that start with user_id.
     */
    fun getMyNewsDetail(l_id: String, user_id: String): RequestBean

    /**
     * 删除消息
     * @param l_id
     * @param user_id
     */
    fun deleteMyNews(l_id: String, user_id: String): RequestBean

    /**
     * 退货页面
     * @param order_id  订单ID
     * @param order_sn  订单号
     * @param back_reason(String) 退款原因
     * @param back_postscript(String) 退款内容
     */
    fun apply_back_order(
        order_id: String,
        order_all: String,
        order_sn: String,
        goods_id: String,
        back_reason: String,
        back_postscript: String,
        back_pay: String,
        back_type: String
    ): RequestBean

    /**
     * 平台说明
     */
    fun platformDescription(): RequestBean

    /**
     * 提现
     */
    fun withdrawMoney(
        user_id: String,
        card_id: String,
        amount: String,
        user_note: String
    ): RequestBean

    /**
     * 申请提现
     */
    fun applyCash(
        user_id: String,
        card_id: String,
        amount: String,
        user_note: String
    ): RequestBean

    /**
     * amount follows user_note here, whereas withdrawMoney and applyCash put amount before
     * user_note. Matching arguments by position across these calls mixes the two up.
     */
    fun recharge(
        user_id: String,
        pay_id: String,
        user_note: String,
        amount: String,
        rec_id: String
    ): RequestBean

    /**
     * Takes only user_id and order_id. It is a separate call from paymentPrepay below, which also
     * needs payment and payment_code.
     */
    fun payment_repay(user_id: String, order_id: String): RequestBean

    /**
     * payment and payment_code are separate Strings in that order.
     */
    fun paymentPrepay(
        user_id: String,
        order_id: String,
        payment: String,
        payment_code: String
    ): RequestBean

    /**
     * 取消订单
     * @param user_id
     * @param order_id
     */
    fun cancelUserOrder(user_id: String, order_id: String): RequestBean

    /**
     * 删除订单
     * @param user_id
     * @param order_id
     */
    fun delUserOrder(user_id: String, order_id: String): RequestBean

    fun pay_list(user_id: String): RequestBean

    /**
     * 积分商城
     *
     * @param user_id
     *
     */
    fun pointsMall(cat_id: String, user_id: String, order: String, sort: String, page: String, page_size:String): RequestBean

    /**
     *积分商品详情
     */
    fun pointsDetails(user_id: String,goods_id: String): RequestBean

    /**
     *积分商品下单
     */
    fun pointsSubmit(user_id: String, sel_goods: String, supplier: String, address_id: String, pay_id: String, flow_type: String): RequestBean

    /**
     * goods_id comes first here, while pointsDetails takes user_id first. Both are Strings, so a
     * swapped call still compiles.
     */
    fun pointsSettlement(goods_id: String,user_id: String): RequestBean

    /**
     * 提交订单
     * @param user_id
     */
    fun addOrderPost(
        user_id: String,
        sel_goods: String,
        supplier: String,
        address_id:String,
        pay_id:String,
        integral:String,
        surplus:String,
        invoice:String
    ): RequestBean


    /**
     * 添加评价
     * @param user_id
     * @param goods_id
     * @param order_id
     * @param comment_rank
     * @param rec_id
     */
    fun addUserComment(
        user_id: String,
        goods_id: String,
        order_id: String,
        comment_rank: String,
        rec_id: String,
        hide_username: String,
        content: String,
        server: String,
        send: String,
        shipping: String,
        img_srcs: String
    ): RequestBean
}
