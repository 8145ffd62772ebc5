/*
 * Extends ActionImpl so that each API call both builds its request and, in most cases, sends it.
 * Every override starts from the same-named superclass method, which returns a RequestBean. The
 * sending overrides then wrap that bean, together with this instance, in a method-specific
 * callback and pass both to httpRequest with either get or post. Overrides that only return
 * super's bean send nothing from here. Three upload methods take another route: they add an
 * api_sign computed by HttpUtil.Md5_Sign over the bean's maps, then the file path, and upload
 * through the HttpUtil singleton; whatever the route, the caller receives the bean that was built.
 */
package com.bradano.action.base

import android.content.Context

import com.bradano.httpapi.http.HttpUtil
import com.bradano.httpapi.http.RequestBean

import java.util.TreeMap

/**
 * The context parameter is not stored as a property; it is only forwarded to the ActionImpl
 * constructor. The class declares no fields of its own, so calls on one instance share no ApiImpl
 * state with each other.
 */
class ApiImpl(context: Context) : ActionImpl(context) {
    override fun getMessageInfo(user_id: String, user_type: String, m_id: String): RequestBean {
        // The order of steps matters in every sending override: the superclass must build the bean
        // first, because the callback and httpRequest below are both handed that same ref.
        val ref: RequestBean = super.getMessageInfo(user_id, user_type, m_id)
        // The callback is constructed from this ApiImpl and the very bean that is then sent and
        // returned. Most callbacks in this class take exactly these two arguments;
        // myCollectionList and the three upload methods are the exceptions.
        val callBack = MessageInfoCallBack(this, ref)
        // The verb is chosen per method. This one uses post, while read-style calls further down,
        // such as the complaint types and the refundable order list, use get. Changing a call's
        // verb means changing only this first argument.
        httpRequest(post, ref, callBack)

        // The reference returned here is the same one passed to MessageInfoCallBack and
        // httpRequest, not a copy made by this method.
        return ref
    }

    //获取投诉类型列表
    override fun getComplaintType(): RequestBean {
        // This call takes no arguments, so the superclass supplies the whole bean. Here the type
        // is inferred, not declared as in most neighbouring overrides.
        val ref = super.getComplaintType()
        val callBack = GetComplaintTypeCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获取用户的可退订单列表
    override fun backOrderList(user_id: String, status: String, page: String): RequestBean {
        val ref: RequestBean = super.backOrderList(user_id, status, page)
        val callBack = BackOrderListCallBack(this, ref)
        // page, like status and user_id, is a String forwarded untouched. No parsing, default or
        // bounds check happens in this class, so an empty or non-numeric value reaches the
        // superclass as given.
        httpRequest(get, ref, callBack)
        return ref
    }

    //查询订单详情
    override fun applyBackOrder(user_id: String, order_id: String): RequestBean {
        val ref: RequestBean = super.applyBackOrder(user_id, order_id)
        val callBack = ApplyBackOrderCallBack(this, ref)
        // This is sent with get. The two ids are forwarded in the order user_id, order_id, which
        // must match the superclass signature because both are Strings and a swap would still
        // compile.
        httpRequest(get, ref, callBack)
        return ref
    }

    //保存投诉
    override fun saveComplaint(
        user_id: String,
        order_id: String,
        type_id: String,
        desc: String,
        upfile: String
    ): RequestBean {
        // upfile is a plain String. It goes through the normal super plus httpRequest path, not
        // through the HttpUtil upload helpers used by faceRecognitionPunch and updateUserPhoto
        // further down, so no api_sign is added in this class.
        val ref: RequestBean = super.saveComplaint(user_id, order_id, type_id, desc, upfile)
        val callBack = SaveComplaintCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //退款
    override fun doBackOrder(
        user_id: String,
        order_id: String,
        back_reason: String,
        postscript: String
    ): RequestBean {
        // This is posted with four String arguments; back_reason and postscript are forwarded as
        // given, empty or not.
        val ref: RequestBean = super.doBackOrder(user_id, order_id, back_reason, postscript)
        val callBack = DoBackOrderCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取评论列表
    override fun getCommentList(
        massage_id: String,
        status: String,
        type: String,
        page: String
    ): RequestBean {
        // massage_id, status, type and page are forwarded in that positional order. Because all
        // four are Strings, a reordering at a call site is not caught by the compiler.
        val ref: RequestBean = super.getCommentList(massage_id, status, type, page)
        val callBack = GetCommentListCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获取评论数量
    override fun getCommentCount(massage_id: String): RequestBean {
        // This takes only massage_id and is sent with get; it pairs with getCommentList above but
        // has its own callback type.
        val ref: RequestBean = super.getCommentCount(massage_id)
        val callBack = GetCommentCountCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获取充值方式
    override fun applyRecharge(user_id: String): RequestBean {
        // This read is sent with get, whereas rechargeMoney below, which carries pay_id and
        // amount, is sent with post.
        val ref: RequestBean = super.applyRecharge(user_id)
        val callBack = ApplyRechargeCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref

    }

    //获取推广邀人列表
    override fun getPromotion(user_id: String): RequestBean {
        val ref: RequestBean = super.getPromotion(user_id)
        val callBack = GetPromotionCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //充值
    override fun rechargeMoney(user_id: String, pay_id: String, amount: String): RequestBean {
        // amount travels as a String. No parsing, rounding or sign check occurs in this class
        // before the superclass builds the bean.
        val ref: RequestBean = super.rechargeMoney(user_id, pay_id, amount)
        val callBack = RechargeMoneyCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //设置默认地址
    override fun setDefaultAddress(user_id: String, address_id: String): RequestBean {
        // The parameter order here is user_id then address_id. The pass-through act_is_default
        // further down takes address_id then user_id, so callers switching between them must swap
        // arguments.
        val ref: RequestBean = super.setDefaultAddress(user_id, address_id)
        val callBack = SetDefaultAddressCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //删除地址
    override fun delUserAddress(user_id: String, address_id: String): RequestBean {
        // This sends with post. deleteAddress further down takes the same two ids in reverse order
        // and only returns super's bean without sending it.
        val ref: RequestBean = super.delUserAddress(user_id, address_id)
        val callBack = DelUserAddressCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取优惠券列表
    override fun getMyBonus(user_id: String, type: String): RequestBean {
        // type is forwarded unchanged to select the list in the superclass; this method sends with
        // get.
        val ref: RequestBean = super.getMyBonus(user_id, type)
        val callBack = GetMyBonusCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获取投诉列表
    override fun getComplaints(user_id: String, status: String): RequestBean {
        // The type is inferred here, unlike most of its neighbours, but the flow is the same:
        // build, wrap in GetComplaintsCallBack, send with get.
        val ref = super.getComplaints(user_id, status)
        val callBack = GetComplaintsCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获取配置表
    override fun getConfig(): RequestBean {
        // This takes no arguments yet is sent with post, unlike getComplaintType and getCityList,
        // which also take none and use get.
        val ref: RequestBean = super.getConfig()
        val callBack = ConfigCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获得文章内容
    override fun getWebContent(type: String): RequestBean {
        // This is posted with ConfigCallBack's sibling GetWebContentCallBack; getArticle below
        // takes the same single type argument but uses get.
        val ref: RequestBean = super.getWebContent(type)
        val callBack = GetWebContentCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //关于我们、帮助中心、版权声明、平台说明
    override fun getArticle(type: String): RequestBean {
        val ref: RequestBean = super.getArticle(type)
        val callBack = GetArticleCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    /**
     * This has the same argument as getArticle but calls a different superclass builder and
     * callback, so the two are not interchangeable even though both send with get.
     */
    override fun getArticleDefault(type: String): RequestBean {
        val ref: RequestBean = super.getArticleDefault(type)
        val callBack = GetArticleDefaultCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }


    //申请发票
    override fun applyInvoice(
        user_id: String,
        order_id: String,
        inv_payee: String,
        inv_type: String,
        inv_content: String,
        inv_payee_type: String,
        inv_remark: String
    ): RequestBean {
        // The seven Strings are passed positionally, in the same order as the parameters; the inv_
        // fields must stay aligned with super.applyInvoice because all are Strings.
        val ref: RequestBean = super.applyInvoice(
            user_id, order_id, inv_payee,
            inv_type, inv_content, inv_payee_type, inv_remark
        )
        val callBack = ApplyInvoiceCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //进行评论
    override fun doComment(
        user_id: String,
        order_id: String,
        content: String,
        comment_rank: String
    ): RequestBean {
        // comment_rank is a String forwarded unchanged; no range check on the rank happens here.
        val ref: RequestBean = super.doComment(user_id, order_id, content, comment_rank)
        val callBack = DoCommentCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取订单余额信息
    override fun getBalanceInfo(user_id: String): RequestBean {
        // This takes only user_id and is sent with get.
        val ref: RequestBean = super.getBalanceInfo(user_id)
        val callBack = GetBalanceInfoCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //注销接口
    override fun loginOut(massage_id: String): RequestBean {
        // Despite the parameter name massage_id, this is the logout call; it is sent with post and
        // LoginOutCallBack handles the reply.
        val ref: RequestBean = super.loginOut(massage_id)
        val callBack = LoginOutCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //新消息改变状态
    override fun massageStatusNew(massage_id: String, status: String): RequestBean {
        // This is identical in shape to massageStatus below (same two Strings, post), but it
        // builds through a different superclass method and callback, so the two are not
        // interchangeable.
        val ref: RequestBean = super.massageStatusNew(massage_id, status)
        val callBack = MassageStatusNewCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //修改消息的状态
    override fun massageStatus(massage_id: String, status: String): RequestBean {
        val ref: RequestBean = super.massageStatus(massage_id, status)
        val callBack = MassageStatusCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //接单取消
    override fun massageErgency(massage_id: String): RequestBean {
        // This takes only massage_id and is posted.
        val ref: RequestBean = super.massageErgency(massage_id)
        val callBack = MassageErgencyCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取优惠券
    override fun getBonus(user_id: String, type_id: String): RequestBean {
        // This posts user_id and type_id. getMyBonus and getCouponList are separate reads with
        // their own callbacks.
        val ref: RequestBean = super.getBonus(user_id, type_id)
        val callBack = GetBonusCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //服务订单购物车
    override fun getMassageGoodsLists(massage_id: String, page: String): RequestBean {
        // massage_id and page are sent with get.
        val ref: RequestBean = super.getMassageGoodsLists(massage_id, page)
        val callBack = GetMassageGoodsListsCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //生成服务订单
    override fun addOrder(
        massage_id: String,
        user_id: String,
        goods_id: String,
        address_id: String,
        service_time: String,
        bonus_id: String,
        service_type: String,
        postscript: String,
        goods_numbers: String,
        is_new_time: String
    ): RequestBean {
        // Ten Strings are forwarded in declaration order. goods_numbers and is_new_time come last
        // and are easy to misplace, because the compiler cannot tell String arguments apart.
        val ref: RequestBean = super.addOrder(
            massage_id, user_id, goods_id, address_id,
            service_time, bonus_id, service_type, postscript, goods_numbers, is_new_time
        )
        val callBack = AddOrderCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //结算服务订单
    override fun checkout(
        massage_id: String,
        user_id: String,
        goods_id: String,
        address_id: String,
        service_time: String,
        bonus_id: String,
        mapV: TreeMap<String, String>,
        app_version: String
    ): RequestBean {
        // mapV is the only non-String method argument in this class. It reaches super.checkout as
        // the same TreeMap reference, and a TreeMap iterates its entries in ascending key order.
        val ref: RequestBean = super.checkout(
            massage_id, user_id, goods_id, address_id, service_time,
            bonus_id, mapV, app_version
        )
        // CheckoutCallBack is built from the bean that already includes whatever super.checkout
        // drew from mapV and app_version.
        val callBack = CheckoutCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //删除预约时间
    override fun DeleteMassageAppointment(massage_id: String, Id: String): RequestBean {
        // The method name starts with a capital letter and must be called exactly as written; Id
        // and massage_id are posted.
        val ref: RequestBean = super.DeleteMassageAppointment(massage_id, Id)
        val callBack = DeleteMassageAppointmentCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //更新保存预约时间
    override fun saveMassageAppointment(
        massage_id: String,
        start_time: String,
        end_time: String,
        Id: String
    ): RequestBean {
        // start_time and end_time are forwarded as Strings with no ordering or format check here,
        // so an end earlier than the start is passed on as is.
        val ref: RequestBean = super.saveMassageAppointment(massage_id, start_time, end_time, Id)
        val callBack = SaveMassageAppointmentCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //编辑预约时间
    override fun editMassageAppointment(
        massage_id: String,
        date_time: String,
        start_time: String,
        end_time: String
    ): RequestBean {
        // This differs from saveMassageAppointment by taking date_time and no Id; it uses its own
        // builder and callback, and is also posted.
        val ref: RequestBean = super.editMassageAppointment(
            massage_id, date_time, start_time, end_time
        )
        val callBack = EditMassageAppointmentCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取技师可否当休
    override fun getCanAppointmentDay(massage_id: String): RequestBean {
        // This is one of three single-argument massage_id reads (with getMassageAppoint and
        // getMassageAppointment) that are all sent with post, each with its own callback.
        val ref: RequestBean = super.getCanAppointmentDay(massage_id)
        val callBack = GetCanAppointmentDayCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获得技师已经设置的预约时间
    override fun getMassageAppoint(massage_id: String): RequestBean {
        val ref: RequestBean = super.getMassageAppoint(massage_id)
        val callBack = GetMassageAppointCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获得预约用户时间
    override fun getMassageAppointment(massage_id: String): RequestBean {
        // The name differs from getMassageAppoint above only by the suffix; each calls its own
        // superclass builder and callback, so choosing the wrong one sends a different request.
        val ref: RequestBean = super.getMassageAppointment(massage_id)
        val callBack = GetMassageAppointmentCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //更新技师地理位置
    override fun editMassagePosition(
        massage_id: String,
        latitude: String,
        longitude: String,
        address: String
    ): RequestBean {
        // latitude and longitude are Strings here; no numeric conversion or range check happens
        // before super builds the bean.
        val ref: RequestBean = super.editMassagePosition(massage_id, latitude, longitude, address)
        val callBack = EditMassagePositionCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获得城市列表
    override fun getCityList(): RequestBean {
        // This takes no arguments and is sent with get.
        val ref: RequestBean = super.getCityList()
        val callBack = GetCityListCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获得拨打电话列表
    override fun getCallTip(): RequestBean {
        // This takes no arguments and is sent with get, with GetCallTipCallBack handling the
        // reply.
        val ref: RequestBean = super.getCallTip()
        val callBack = GetCallTipCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获取我的个人信息
    override fun getMassageInfo(massage_id: String): RequestBean {
        // This single-argument overload posts. The four-argument overload below uses get and
        // GetMassageInfoCallBack2, so overload resolution by argument count decides both the verb
        // and the handler.
        val ref: RequestBean = super.getMassageInfo(massage_id)
        val callBack = GetMassageInfoCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //定位已后获取地址
    override fun getMassageInfo(lat: String, lng: String, user_id: String, goods_id: String)
            : RequestBean {
        // lat and lng are forwarded as Strings together with user_id and goods_id; sent with get.
        val ref: RequestBean = super.getMassageInfo(lat, lng, user_id, goods_id)
        val callBack = GetMassageInfoCallBack2(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获取我的商店信息
    override fun getShopInfo(massage_id: String, supplier_id: String): RequestBean {
        // massage_id and supplier_id are sent with get.
        val ref: RequestBean = super.getShopInfo(massage_id, supplier_id)
        val callBack = GetShopInfoCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获取技师列表
    fun getTechnicianList(
        lat: String,
        lng: String,
        city_id: String,
        goods_id: String,
        page: String,
        status: String,
        keywords: String
    ): RequestBean {
        // This has no override modifier, so it is declared only in ApiImpl; code holding an
        // ActionImpl reference cannot call it. It fills the last six parameters (sex through
        // supplierId) with empty Strings and delegates to the thirteen-argument override below,
        // which does the posting.
        return this.getTechnicianList(
            lat,
            lng,
            city_id,
            goods_id,
            page,
            status,
            keywords,
            "",
            "",
            "",
            "",
            "",
            ""
        )
    }

    override fun getTechnicianList(
        lat: String,
        lng: String,
        city_id: String,
        goods_id: String,
        page: String,
        status: String,
        keywords: String,
        sex: String,
        messageType: String,
        trafficType: String,
        minPrice: String,
        maxPrice: String,
        supplierId: String
    ): RequestBean {
        // All thirteen Strings are forwarded in declaration order; the filter group sex,
        // messageType, trafficType, minPrice, maxPrice and supplierId follows keywords.
        val ref: RequestBean = super.getTechnicianList(lat, lng, city_id, goods_id, page, status, keywords, sex, messageType, trafficType, minPrice, maxPrice, supplierId)
        val callBack = GetTechnicianListCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取技师列表new
    override fun getTechnicianListNew(
        lat: String,
        lng: String,
        city_id: String,
        goods_id: String,
        page: String,
        status: String,
        keywords: String,
        sex: String,
        messageType: String,
        trafficType: String,
        minPrice: String,
        maxPrice: String,
        supplierId: String
    ): RequestBean {
        // The parameter list is the same as getTechnicianList, but this calls
        // super.getTechnicianListNew and uses GetTechnicianListNewCallBack, so the two produce
        // different requests and handlers.
        val ref: RequestBean = super.getTechnicianListNew(lat, lng, city_id, goods_id, page, status, keywords, sex, messageType, trafficType, minPrice, maxPrice, supplierId)
        val callBack = GetTechnicianListNewCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取首页Banner图片
    override fun getBannerList(slide_type: String): RequestBean {
        // slide_type is forwarded unchanged; this is posted.
        val ref: RequestBean = super.getBannerList(slide_type)
        val callBack = GetBannerListCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    override fun actLogin(username: String, password: String, user_type: String): RequestBean {
        // The password is forwarded as a String to the superclass; nothing here hashes or checks
        // it before it is posted.
        val ref: RequestBean = super.actLogin(username, password, user_type)
        val callBack = ActLoginCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //消息列表
    override fun myMessageList(page: String, user_type: String, user_id: String): RequestBean {
        // The argument order is page, user_type, user_id, which differs from most methods here,
        // where user_id comes first.
        val ref: RequestBean = super.myMessageList(page, user_type, user_id)
        val callBack = MyMessageListCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获取首页列表
    override fun getIndexList(
        cityID: String,
        cateID: String,
        lat: String,
        lng: String,
        page: String
    ): RequestBean {
        // cityID, cateID, lat, lng and page are forwarded unchanged and sent with get.
        val ref: RequestBean = super.getIndexList(cityID, cateID, lat, lng, page)
        val callBack = GetIndexListCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获取商品列表
    override fun getGoodsList(
        city_id: String,
        cate_Id: String,
        recommend: String,
        keywords: String,
        page: String
    ): RequestBean {
        // This is sent with get; goodsListPost further down has a larger filter set and only
        // returns super's bean.
        val ref: RequestBean = super.getGoodsList(city_id, cate_Id, recommend, keywords, page)
        val callBack = GetGoodsListCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获取商品详情
    override fun getGoodsInfo(user_id: String, goods_id: String): RequestBean {
        // This is posted; goodsDetailInfo further down takes the same two ids but only returns
        // super's bean.
        val ref: RequestBean = super.getGoodsInfo(user_id, goods_id)
        val callBack = GetGoodsInfoCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取首页分类
    override fun categoryQueryList(cat_id: String, supplier_id: String): RequestBean {
        // This is a pass-through: the bean from the superclass is returned without a callback or
        // httpRequest. Any sending of it is left to code outside this method, so changes here do
        // not alter network behaviour.
        return super.categoryQueryList(cat_id, supplier_id)
    }

    //获取商品列表
    override fun goodsListPost(
        cat_id: String,
        supplier_id: String,
        brand: String,
        min: String,
        max: String,
        size: String,
        page: String,
        sort: String,
        order: String,
        filter: String,
        keywords: String
    ): RequestBean {
        // Eleven Strings are forwarded positionally. sort, order and filter sit next to each other
        // and are easy to swap at a call site.
        return super.goodsListPost(
            cat_id, supplier_id, brand, min, max,
            size, page, sort, order, filter, keywords
        )
    }

    //获取商品信息
    override fun goodsDetailInfo(user_id: String, goods_id: String): RequestBean {
        return super.goodsDetailInfo(user_id, goods_id)
    }

    //查询商品评论列表
    override fun goodsCommentList(
        goods_id: String,
        user_id: String,
        page_size: String,
        page: String,
        c_tag: String,
        type: String
    ): RequestBean {
        // page_size and page are both forwarded as Strings in that order, and neither is checked
        // here.
        return super.goodsCommentList(goods_id, user_id, page_size, page, c_tag, type)
    }

    //提交商品
    override fun submitProductPost(user_id: String, goods: String): RequestBean {
        // goods is one String holding whatever the caller prepared; it is forwarded without
        // inspection.
        return super.submitProductPost(user_id, goods)
    }

    //搜索商品
    override fun searchGood(user_id: String, city_id: String): RequestBean {
        // This two-argument overload uses SearchGoodCallBack2; the no-argument overload below uses
        // SearchGoodCallBack. Both are posted, so the argument count alone selects the handler.
        val ref: RequestBean = super.searchGood(user_id, city_id)
        val callBack = SearchGoodCallBack2(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //搜索商品
    override fun searchGood(): RequestBean {
        // This no-argument form builds its whole bean in the superclass.
        val ref: RequestBean = super.searchGood()
        val callBack = SearchGoodCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取商品的价格
    override fun getGoodsPrice(
        user_id: String,
        goods_id: String,
        number: String,
        attr_id: String
    ): RequestBean {
        // This pass-through only returns super's bean; the price request is not sent here.
        return super.getGoodsPrice(user_id, goods_id, number, attr_id)
    }

    //添加收藏
    override fun addCollect(
        user_id: String,
        goods_id: String,
        type: String
    ): RequestBean {
        // type is forwarded unchanged. collectTechnician further down has the same three-String
        // shape but its own builder and callback.
        val ref: RequestBean = super.addCollect(user_id, goods_id, type)
        val callBack = AddCollectCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取广告
    override fun getIndexAd(position_id: String): RequestBean {
        return super.getIndexAd(position_id)
    }

    //注册
    override fun registerAccount(
        agreement: String,
        mobile_code: String,
        mobile_phone: String,
        password: String
    ): RequestBean {
        // The registration fields are forwarded as given; the bean is returned unsent.
        return super.registerAccount(agreement, mobile_code, mobile_phone, password)
    }

    //发送短信
    override fun sendMessages(mobile_phone: String, send_type: String): RequestBean {
        return super.sendMessages(mobile_phone, send_type)
    }

    //登录
    override fun loginAccount(
        username: String,
        password: String,
        cityName: String,
        channel: String
    ): RequestBean {
        // This is posted with cityName and channel as well as the credentials.
        // loginTechinicianAccount below takes only username and password, with a different
        // callback.
        val ref: RequestBean = super.loginAccount(username, password, cityName, channel)
        val callBack = LoginAccountCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //技师登录
    override fun loginTechinicianAccount(username: String, password: String): RequestBean {
        // The spelling of the method name must be kept as written by callers; this is posted with
        // LoginTechinicianAccountCallBack.
        val ref: RequestBean = super.loginTechinicianAccount(username, password)
        val callBack = LoginTechinicianAccountCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //重设密码
    override fun resetPassword(mobile_phone: String, verify_code: String, password: String): RequestBean {
        return super.resetPassword(mobile_phone, verify_code, password)
    }

    //第三方登录
    override fun thirdPartyLogin(uid: String, type: String): RequestBean {
        return super.thirdPartyLogin(uid, type)
    }

    //绑定第三方登录
    override fun bindThirdPartyLogin(
        uid: String,
        type: String,
        phone: String,
        nickname: String,
        headimg: String
    ): RequestBean {
        return super.bindThirdPartyLogin(uid, type, phone, nickname, headimg)
    }

    //信息详情
    override fun messageDetail(message_id: String, user_id: String): RequestBean {
        return super.messageDetail(message_id, user_id)
    }

    //删除消息
    override fun deleteMessage(message_id: String, user_id: String, user_type: String)
            : RequestBean {
        // This posts with DeleteMessageCallBack, whereas deleteMyNews further down only returns
        // super's bean.
        val ref: RequestBean = super.deleteMessage(message_id, user_id, user_type)
        val callBack = DeleteMessageCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //全部通知为已读
    override fun allRead(user_id: String): RequestBean {
        return super.allRead(user_id)
    }

    //公告列表
    override fun articleList(cat_id: String, page: String, page_size: String, user_id: String): RequestBean {
        return super.articleList(cat_id, page, page_size, user_id)
    }

    //公告详情
    override fun articleDetails(id: String, user_id: String): RequestBean {
        return super.articleDetails(id, user_id)
    }

    //删除消息
    override fun deleteMyNews(l_id: String, user_id: String): RequestBean {
        return super.deleteMyNews(l_id, user_id)
    }

    //全部标为已读
    override fun haveRead(user_id: String): RequestBean {
        return super.haveRead(user_id)
    }

    //站内信详情
    override fun getMyNewsDetail(l_id: String, user_id: String): RequestBean {
        return super.getMyNewsDetail(l_id, user_id)
    }

    //修改头像
    override fun upLoadPic(path: String, user_id: String): RequestBean {
        return super.upLoadPic(path, user_id)
    }

    //修改名称
    override fun changeNickName(nickname: String, user_id: String): RequestBean {
        return super.changeNickName(nickname, user_id)
    }

    //修改性别
    override fun SelectSex(sex: String, user_id: String): RequestBean {
        return super.SelectSex(sex, user_id)
    }

    //发送验证码
    override fun getCode(mobile: String, user_id: String): RequestBean {
        // This is posted; mobile and user_id are forwarded unchanged.
        val ref: RequestBean = super.getCode(mobile, user_id)
        val callBack = GetCodeCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //验证滑动验证码
    override fun getCheck(ticket: String, randstr: String): RequestBean {
        // ticket and randstr are forwarded unchanged and posted; GetCheckCallBack handles the
        // reply.
        val ref: RequestBean = super.getCheck(ticket, randstr)
        val callBack = GetCheckCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //修改手机号码
    override fun changeMobile(mobile: String, code: String, user_id: String): RequestBean {
        return super.changeMobile(mobile, code, user_id)
    }

    //验证手机号可用
    override fun act_change_mobile(mobile: String, user_id: String): RequestBean {
        return super.act_change_mobile(mobile, user_id)
    }

    //获取收货列表
    override fun getMyAddressList(user_id: String): RequestBean {
        // This is posted. deleteAddress and act_is_default, which follow, are pass-throughs and
        // send nothing here.
        val ref: RequestBean = super.getMyAddressList(user_id)
        val callBack = GetMyAddressListCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //删除地址
    override fun deleteAddress(address_id: String, user_id: String): RequestBean {
        return super.deleteAddress(address_id, user_id)
    }

    //设置默认收货地址
    override fun act_is_default(address_id: String, user_id: String): RequestBean {
        return super.act_is_default(address_id, user_id)
    }

    //获取省市区信息
    override fun getDistrict(user_id: String): RequestBean {
        return super.getDistrict(user_id)
    }


    //获取银行卡列表
    override fun getBankList(user_id: String): RequestBean {
        // This is sent with get; bankList and fixedBankList further down are pass-throughs.
        val ref: RequestBean = super.getBankList(user_id)
        val callBack = GetBankListCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    override fun getTakeCash(
        user_id: String,
        amount: String,
        bank_id: String,
        bank_number: String,
        card_name: String,
        real_name: String
    ): RequestBean {
        // Six Strings are forwarded positionally; amount and the card fields are not checked in
        // this class before posting.
        val ref: RequestBean = super.getTakeCash(
            user_id, amount, bank_id,
            bank_number, card_name, real_name
        )
        val callBack = GetTakeCashCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //新增收货地址
    override fun editAddress(
        address_id: String,
        province_id: String,
        city_id: String,
        district_id: String,
        address_detail: String,
        consignee: String,
        mobile: String,
        is_default: String,
        user_id: String
    ): RequestBean {
        // This nine-argument overload only returns super's bean. The eight-argument overload below
        // sends its bean with post, so the overload a caller picks decides whether anything is
        // sent here.
        return super.editAddress(
            address_id, province_id, city_id, district_id, address_detail,
            consignee, mobile, is_default, user_id
        )
    }

    //修改地址
    override fun editAddress(
        address_id: String,
        lat: String,
        lng: String,
        position: String,
        address_detail: String,
        consignee: String,
        mobile: String,
        user_id: String
    ): RequestBean {
        // This overload takes lat, lng and position instead of province, city and district ids,
        // and sends with EditAddressCallBack.
        val ref: RequestBean =
            super.editAddress(address_id, lat, lng, position, address_detail, consignee, mobile, user_id)
        val callBack = EditAddressCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //修改密码
    override fun changePwd(old_pwd: String, new_pwd: String, user_id: String): RequestBean {
        // old_pwd and new_pwd are forwarded unchanged and posted; no comparison between them is
        // made here.
        val ref: RequestBean = super.changePwd(old_pwd, new_pwd, user_id)
        val callBack = ChangePwdCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    override fun fixedArticleDetails(type_id: String, user_id: String): RequestBean {
        return super.fixedArticleDetails(type_id, user_id)
    }

    //订单列表
    override fun userOrderGet(user_id: String, composite_status: String, page_size: String, page: String)
            : RequestBean {
        // This is a pass-through; composite_status and the paging values are forwarded unchanged.
        return super.userOrderGet(user_id, composite_status, page_size, page)
    }

    //订单确认
    override fun orderCheckoutPost(user_id: String, sel_goods: String): RequestBean {
        return super.orderCheckoutPost(user_id, sel_goods)
    }

    //提交订单
    override fun addOrderPost(
        user_id: String,
        sel_goods: String,
        supplier: String,
        address_id: String,
        pay_id: String,
        integral: String,
        surplus: String,
        invoice: String
    ): RequestBean {
        // Eight Strings are forwarded in declaration order; nothing is sent from this method.
        return super.addOrderPost(user_id, sel_goods, supplier, address_id, pay_id, integral, surplus, invoice)
    }

    //获得用户订单
    override fun getUserOrder(user_id: String, page: String, user_type: String, status: String): RequestBean {
        // The argument order is user_id, page, user_type, status; this is sent with get.
        val ref: RequestBean = super.getUserOrder(user_id, page, user_type, status)
        val callBack = GetUserOrderCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //用户投诉
    override fun getComplaintsReportOrderDetail(user_id: String, id: String): RequestBean {
        // id is forwarded with user_id; this is sent with get.
        val ref: RequestBean = super.getComplaintsReportOrderDetail(user_id, id)
        val callBack = GetComplaintsReportOrderDetailCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获得用户订单详情
    override fun getUserOrderDetail(
        user_id: String,
        order_id: String,
        user_type: String
    ): RequestBean {
        // user_type is part of the request here as in getUserOrder; this is sent with get.
        val ref: RequestBean = super.getUserOrderDetail(user_id, order_id, user_type)
        val callBack = GetUserOrderDetailCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //取消用户订单
    override fun cancelUserOrder(user_id: String, order_id: String): RequestBean {
        return super.cancelUserOrder(user_id, order_id)
    }

    //确认或删除买家订单
    override fun operateOrder(
        user_id: String,
        order_id: String,
        user_type: String,
        url: String
    ): RequestBean {
        // url is forwarded to the superclass like any other String argument; posted with
        // OperateOrderCallBack.
        val ref: RequestBean = super.operateOrder(user_id, order_id, user_type, url)
        val callBack = OperateOrderCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    override fun delUserOrder(user_id: String, order_id: String): RequestBean {
        return super.delUserOrder(user_id, order_id)
    }

    override fun arrivedUserOrder(user_id: String, order_id: String): RequestBean {
        return super.arrivedUserOrder(user_id, order_id)
    }

    override fun getUserBackOrder(user_id: String, page: String, page_size: String): RequestBean {
        return super.getUserBackOrder(user_id, page, page_size)
    }

    override fun getUserBackOrderDetail(user_id: String, back_id: String): RequestBean {
        return super.getUserBackOrderDetail(user_id, back_id)
    }

    override fun apply_back_order(
        order_id: String, order_all: String, order_sn: String,
        goods_id: String, back_reason: String, back_postscript: String, back_pay: String, back_type: String
    ): RequestBean {
        // Eight Strings are forwarded; order_all and order_sn sit between order_id and goods_id in
        // this order.
        return super.apply_back_order(order_id, order_all, order_sn, goods_id, back_reason, back_postscript, back_pay, back_type)
    }

    override fun addUserComment(
        user_id: String, goods_id: String, order_id: String, comment_rank: String,
        rec_id: String, hide_username: String, content: String, server: String,
        send: String, shipping: String, img_srcs: String
    ): RequestBean {
        // Eleven Strings are forwarded positionally, ending with img_srcs; nothing is sent here.
        return super.addUserComment(
            user_id, goods_id, order_id, comment_rank, rec_id, hide_username,
            content, server, send, shipping, img_srcs
        )
    }

    override fun getKuaiDi(typeCom: String, typeNu: String): RequestBean {
        return super.getKuaiDi(typeCom, typeNu)
    }


    //继续付款
    override fun paymentPrepay(user_id: String, order_id: String, payment: String, payment_code: String): RequestBean {
        return super.paymentPrepay(user_id, order_id, payment, payment_code)
    }

    override fun pay_list(user_id: String): RequestBean {
        return super.pay_list(user_id)
    }

    override fun payment_repay(user_id: String, order_id: String): RequestBean {
        return super.payment_repay(user_id, order_id)
    }

    override fun change_pay(user_id: String, order_id: String, pay_id: String): RequestBean {
        return super.change_pay(user_id, order_id, pay_id)
    }

    //技师信息
    override fun myUserInfo(user_id: String): RequestBean {
        // user_id is forwarded unchanged and posted with MyUserInfoCallBack.
        val ref: RequestBean = super.myUserInfo(user_id)
        val callBack = MyUserInfoCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取我的收藏列表
    override fun myCollectionList(user_id: String, page: String, type: String): RequestBean {
        val ref: RequestBean = super.myCollectionList(user_id, page, type)
        // Unlike the other callbacks, this one also receives type as its first argument, so the
        // list type chosen by the caller reaches the handler directly as well as through the bean.
        val callBack = MyCollectionListCallBack(type, this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //取消收藏
    override fun cancelCollection(user_id: String, collection_id: String): RequestBean {
        // This two-argument overload uses CancelCollectionCallBack; the three-argument overload
        // below adds type and uses CancelCollectionCallBack2. Both are posted.
        val ref: RequestBean = super.cancelCollection(user_id, collection_id)
        val callBack = CancelCollectionCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //取消收藏技师
    override fun cancelCollection(user_id: String, collection_id: String, type: String)
            : RequestBean {
        val ref: RequestBean = super.cancelCollection(user_id, collection_id, type)
        val callBack = CancelCollectionCallBack2(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    override fun couponList(user_id: String, page: String, page_size: String, is_used: String)
            : RequestBean {
        // This is a pass-through; is_used is forwarded as a String.
        return super.couponList(user_id, page, page_size, is_used)
    }

    //获取领取优惠券
    override fun getCouponList(user_id: String): RequestBean {
        // This takes only user_id and is posted with GetCouponListCallBack.
        val ref: RequestBean = super.getCouponList(user_id)
        val callBack = GetCouponListCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //收藏技师
    override fun collectTechnician(user_id: String, collect_id: String, type: String)
            : RequestBean {
        // This is posted; collect_id and type are forwarded unchanged.
        val ref: RequestBean = super.collectTechnician(user_id, collect_id, type)
        val callBack = CollectTechnicianCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //查询差额
    override fun get_order_difference(user_id: String, order_id: String): RequestBean {
        // This is posted with user_id and order_id; difference_pay below sends the matching
        // payment.
        val ref: RequestBean = super.get_order_difference(user_id, order_id)
        val callBack = GetOrderDifferenceCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    override fun deleteOrder(user_id: String, order_id: String, user_type: String): RequestBean {
        // user_type is forwarded alongside the ids; this is posted with DeleteOrderCallBack.
        val ref: RequestBean = super.deleteOrder(user_id, order_id, user_type)
        val callBack = DeleteOrderCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取支付列表
    override fun payList(user_id: String, order_id: String): RequestBean {
        // This is sent with get. pay_list further down takes only user_id and is a pass-through.
        val ref: RequestBean = super.payList(user_id, order_id)
        val callBack = PayListCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //补差价支付
    override fun difference_pay(
        user_id: String,
        order_id: String,
        pay_id: String,
        difference_amount: String
    ): RequestBean {
        // difference_amount travels as a String and is not parsed or checked in this class before
        // posting.
        val ref: RequestBean = super.difference_pay(user_id, order_id, pay_id, difference_amount)
        val callBack = DifferencePayCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //获取余额支付
    override fun payForBalance(user_id: String, order_id: String, pay_id: String)
            : RequestBean {
        // pay_id is forwarded with the order; this is posted with PayForBalanceCallBack.
        val ref: RequestBean = super.payForBalance(user_id, order_id, pay_id)
        val callBack = PayForBalanceCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //技师完成订单
    override fun dealWithOrder(user_id: String, order_id: String, type: String): RequestBean {
        // type is forwarded unchanged and posted; toService below has the same three-String shape
        // with type_id and its own callback.
        val ref: RequestBean = super.dealWithOrder(user_id, order_id, type)
        val callBack = DealWithOrderCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    //技师出发
    override fun toService(user_id: String, order_id: String, type_id: String): RequestBean {
        val ref: RequestBean = super.toService(user_id, order_id, type_id)
        val callBack = ToServiceCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    /**
     * This takes only user_id and is sent with get.
     */
    override fun getHistoryOrderInfo(user_id: String): RequestBean {
        val ref: RequestBean = super.getHistoryOrderInfo(user_id)
        val callBack = GetHistoryOrderInfoCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    override fun updateUserInfo(
        user_id: String,
        user_name: String,
        birthday: String,
        sex: String
    ): RequestBean {
        // birthday and sex are forwarded as Strings with no format check here; this is posted.
        val ref: RequestBean = super.updateUserInfo(user_id, user_name, birthday, sex)
        val callBack = UpdateUserInfoCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }

    override fun faceRecognitionPunch(
        user_id: String,
        photoPath: String,
        latitude: String,
        longitude: String,
        address: String,
        city_name: String
    ): RequestBean {
        // This does not go through httpRequest. It takes the bean from the superclass and uploads
        // it itself through the HttpUtil singleton.
        val ref = super.faceRecognitionPunch(user_id, photoPath, latitude, longitude, address, city_name)
        val maps = ref.maps

        // the signature is computed before the file path is added
        maps.put("api_sign", HttpUtil.Md5_Sign(maps))
        // The photo path is stored under the key picture; the callback is built from ref alone,
        // not from this ApiImpl.
        maps.put("picture", photoPath)
        // UpLoadPhoto receives ref.url and ref.maps, so the map sent holds the superclass entries,
        // api_sign and picture.
        HttpUtil.getInstance().UpLoadPhoto(ref.url, ref.maps, FaceRecognitionPunchCallback(ref))
        return ref
    }

    //上传认证图像
    override fun updateUserPhoto(user_id: String, photoPath: String): RequestBean {
        val ref: RequestBean = super.updateUserPhoto(user_id, photoPath)
        val maps = ref.maps
        // Md5_Sign(maps) is evaluated before put stores its result, so the hash covers the
        // superclass entries but neither api_sign itself nor the avatar path added next.
        maps.put("api_sign", HttpUtil.Md5_Sign(maps))
        // The file path goes in under the key avatar. faceRecognitionPunch uses picture and
        // updLoadMedia uses up_file[].
        maps.put("avatar", photoPath)
        // This uses the same HttpUtil upload entry as faceRecognitionPunch, with an
        // UpdateUserPhotoCallback built only from ref.
        HttpUtil.getInstance().UpLoadPhoto(ref.url, ref.maps, UpdateUserPhotoCallback(ref))

        return ref
    }

    //上传视频
    override fun updLoadMedia(user_id: String, Path: String): RequestBean {
        val ref: RequestBean = super.updLoadMedia(user_id, Path)
        val maps = ref.maps
        // As in updateUserPhoto, the signature is computed over the map before the api_sign key
        // and the media path are inserted.
        maps.put("api_sign", HttpUtil.Md5_Sign(maps))
        maps.put("up_file[]", Path)
        // This uses UpLoadPhotoVideo rather than UpLoadPhoto, and the file key up_file[] carries
        // the square brackets as part of the name.
        HttpUtil.getInstance().UpLoadPhotoVideo(ref.url, ref.maps, UpdLoadMediaCallback(ref))

        return ref
    }

    //获得我的积分
    override fun myScores(
        user_id: String,
        page: String,
        page_size: String,
        log_type: String,
        account_type: String
    ): RequestBean {
        // This is a pass-through; log_type and account_type are forwarded unchanged.
        return super.myScores(user_id, page, page_size, log_type, account_type)
    }

    //添加银行卡
    override fun addBankCard(
        user_id: String,
        bank_name: String,
        bank_number: String,
        account_branch: String,
        name: String
    ): RequestBean {
        // bank_number and name are forwarded as given; nothing is sent here.
        return super.addBankCard(user_id, bank_name, bank_number, account_branch, name)
    }

    //积分商城
    override fun pointsMall(
        cat_id: String,
        user_id: String,
        order: String,
        sort: String,
        page: String,
        page_size: String
    ): RequestBean {
        // order and sort are forwarded in that order, the reverse of goodsListPost, where sort
        // comes before order.
        return super.pointsMall(cat_id, user_id, order, sort, page, page_size)
    }

    //积分商城商品详情
    override fun pointsDetails(user_id: String, goods_id: String): RequestBean {
        return super.pointsDetails(user_id, goods_id)
    }

    //银行卡列表
    override fun bankList(user_id: String, page: String, page_size: String): RequestBean {
        return super.bankList(user_id, page, page_size)
    }

    //积分商品兑换
    override fun pointsSettlement(goods_id: String, user_id: String): RequestBean {
        return super.pointsSettlement(goods_id, user_id)
    }

    //积分兑换提交订单
    override fun pointsSubmit(
        user_id: String,
        sel_goods: String,
        supplier: String,
        address_id: String,
        pay_id: String,
        flow_type: String
    ): RequestBean {
        // flow_type is forwarded last; this is a pass-through, like the other points-mall calls.
        return super.pointsSubmit(user_id, sel_goods, supplier, address_id, pay_id, flow_type)
    }

    //设置默认银行卡
    override fun setBankDefault(user_id: String, card_id: String): RequestBean {
        return super.setBankDefault(user_id, card_id)
    }

    //默认银行卡
    override fun getBankDefault(user_id: String): RequestBean {
        return super.getBankDefault(user_id)
    }

    //积分兑换现金
    override fun withdrawMoney(
        user_id: String,
        card_id: String,
        amount: String,
        user_note: String
    ): RequestBean {
        // amount is a String, and this is a pass-through with no validation in this class.
        return super.withdrawMoney(user_id, card_id, amount, user_note)
    }

    //固定银行列表
    override fun fixedBankList(user_id: String): RequestBean {
        return super.fixedBankList(user_id)
    }

    //添加银行卡
    override fun addBank(user_id: String, real_name: String, bank_id: String, card_number: String, card_name: String)
            : RequestBean {
        // addBank and addBankCard above take different field sets; both only return super's bean.
        return super.addBank(user_id, real_name, bank_id, card_number, card_name)
    }

    //删除银行卡
    override fun deleteBank(user_id: String, card_id: String): RequestBean {
        return super.deleteBank(user_id, card_id)
    }

    //账户余额兑现处理
    override fun applyCash(user_id: String, card_id: String, amount: String, user_note: String): RequestBean {
        // This has the same four-String shape as withdrawMoney, but its own superclass builder;
        // both are pass-throughs.
        return super.applyCash(user_id, card_id, amount, user_note)
    }

    //充值
    override fun recharge(user_id: String, pay_id: String, user_note: String, amount: String, rec_id: String)
            : RequestBean {
        // This differs from rechargeMoney, which sends its bean: recharge takes user_note and
        // rec_id and only returns super's bean.
        return super.recharge(user_id, pay_id, user_note, amount, rec_id)
    }

    //帮助中心
    override fun help(): RequestBean {
        return super.help()
    }

    //版权声明
    override fun copyrightNotice(): RequestBean {
        return super.copyrightNotice()
    }

    //平台声明
    override fun platformDescription(): RequestBean {
        return super.platformDescription()
    }

    //关于我们
    override fun aboutUs(): RequestBean {
        return super.aboutUs()
    }

    //首页购物车列表
    override fun shoppingcartListPost(user_id: String): RequestBean {
        return super.shoppingcartListPost(user_id)
    }

    //删除购物车
    override fun cartDropCart(user_id: String, rec_id: String): RequestBean {
        return super.cartDropCart(user_id, rec_id)
    }

    //更新购物车
    override fun cartUpdateCart(
        number: String,
        user_id: String,
        rec_id: String,
        goods_id: String
    ): RequestBean {
        // number comes first, before user_id, rec_id and goods_id; this is a pass-through.
        return super.cartUpdateCart(number, user_id, rec_id, goods_id)
    }

    //绑定虚拟电话
    override fun bindVirtualByOrder(phone: String, order_id: String): RequestBean {
        // phone and order_id are sent with get using BindVirtualByOrderCallBack.
        val ref: RequestBean = super.bindVirtualByOrder(phone, order_id)
        val callBack = BindVirtualByOrderCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    override fun bindVirtualByUser(
        user_phone: String,
        order_id: String,
        massage_id: String
    ): RequestBean {
        // This adds massage_id to the phone and order, is sent with get, and has its own callback.
        val ref: RequestBean = super.bindVirtualByUser(user_phone, order_id, massage_id)
        val callBack = BindVirtualByUserCallBack(this, ref)
        httpRequest(get, ref, callBack)
        return ref
    }

    //获得服务类型
    override fun getServiceList(city_id: String): RequestBean {
        // city_id is forwarded unchanged and posted with GetServiceListCallBack.
        val ref: RequestBean = super.getServiceList(city_id)
        val callBack = GetServiceListCallBack(this, ref)
        httpRequest(post, ref, callBack)
        return ref
    }
}
