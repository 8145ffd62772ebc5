package com.bradano.httpapi

import android.text.TextUtils
import com.bradano.httpapi.api.AppApi
import com.bradano.httpapi.http.ContactUtil
import com.bradano.httpapi.http.RequestBean
import java.util.TreeMap

// Request builders that assemble a sorted parameter map, attach the shared
// constant parameters, and wrap the result in a RequestBean for each shop endpoint.
class QDShopAPiImpl : QDShopAPI, AppApi {
    /**
     * Holds the most recently built request. Every builder overwrites it and then returns it, so
     * the `!!` on return cannot fail: the field was assigned on the line before.
     */
    private var requestBean: RequestBean? = null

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
        // A TreeMap iterates keys in ascending order, so the order of the puts below does not
        // change the order of the parameters. The same holds in every builder here.
        val data = TreeMap<String, String>()
        // lat, lng, page and status are always sent, even when empty. The later fields are left
        // out entirely when null or empty, because TextUtils.isEmpty is true for both.
        data["lat"] = lat
        data["lng"] = lng
        data["page"] = page
        data["status"] = status
        if(!TextUtils.isEmpty(keywords)) {
            data["keywords"] = keywords
        }
        if(!TextUtils.isEmpty(city_id)) {
            data["city_id"] = city_id
        }
        if(!TextUtils.isEmpty(goods_id)) {
            data["goods_id"] = goods_id
        }
        if(!TextUtils.isEmpty(sex)) {
            data["sex"] = sex
        }
        if(!TextUtils.isEmpty(messageType)) {
            // The server key is massage_type, not message_type. The key must stay exactly as
            // written even though the Kotlin parameter is named messageType.
            data["massage_type"] = messageType
        }
        if(!TextUtils.isEmpty(trafficType)) {
            data["traffic_type"] = trafficType
        }
        if(!TextUtils.isEmpty(maxPrice)) {
            data["max_price"] = maxPrice
        }
        if(!TextUtils.isEmpty(minPrice)) {
            data["min_price"] = minPrice
        }
        if(!TextUtils.isEmpty(supplierId)) {
            data["supplier_id"] = supplierId
        }

        // This runs after all endpoint keys are in place, so the shared parameters are added to
        // the finished map. Every builder keeps this same order.
        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/massage/get_massage_list_v2", data)
        return requestBean!!
    }

    override fun getBannerList(slide_type: String): RequestBean {
        val data = TreeMap<String, String>()
        data["slide_type"] = slide_type

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/slide_item/get_slide_list", data)
        return requestBean!!
    }

    override fun getGoodsList(cityID:String, cate_Id: String, recommend: String, keywords: String, page: String): RequestBean {

        val data = TreeMap<String, String>()
        // Only cate_id and keywords are optional here. city_id, recommend and page are sent even
        // when empty.
        if (!TextUtils.isEmpty(cate_Id)) { data.put("cate_id", cate_Id) }
        data.put("city_id", cityID)
        if (!TextUtils.isEmpty(keywords)) { data.put("keywords", keywords) }
        data.put("recommend", recommend)
        data.put("page", page)

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/goods/get_goods_lists_new", data)
        return requestBean!!
    }


    override fun getIndexList(cityID: String,
                              cateID:String,
                              lat: String,
                              lng: String,
                              page: String):RequestBean {

        val data = TreeMap<String, String>()
        data.put("city_id", cityID)
        data.put("lat", lat)
        data.put("lng", lng)
        // The url is assigned on both branches below, so it is always set before RequestBean reads
        // it.
        lateinit var url: String
        // An empty cateID selects index/index and sends no cate_id or page. Any other value
        // switches to the paged list endpoint. For a non-null String, == "" behaves like
        // TextUtils.isEmpty.
        if(cateID == ""){
            url = "https://www.shop-service.example/api/" + "index/index"
        }else{
            url = "https://www.shop-service.example/api/" + "index/get_massage_list_new.html"
            data.put("cate_id", cateID)
            data.put("page", page)
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean(url, data)
        return requestBean!!
    }

    override fun myCollectionList(user_id:String, page: String, type: String): RequestBean {

        val data = TreeMap<String, String>()
        // All three keys are sent unconditionally, so empty values reach the server as empty
        // strings.
        data.put("user_id", user_id)
        data.put("page", page)
        data.put("type", type)

        ContactUtil.putConstantParams(data)
        val url = "https://www.shop-service.example/api/collection/get_collection_list"
        requestBean = RequestBean(url, data)
        return requestBean!!
    }

    override fun getIndexHead(): RequestBean {
        val data = TreeMap<String, String>()

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=index/head", data)
        return requestBean!!
    }

    override fun getIndexAd(): RequestBean {
        val data = TreeMap<String, String>()

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=index/ad", data)
        return requestBean!!
    }


    override fun getHome(): RequestBean {
        val data = TreeMap<String, String>()

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=index/all", data)
        return requestBean!!
    }


    override fun getConfig(): RequestBean {
        val data = TreeMap<String, String>()
        // goods_id is fixed here and is not taken from the caller.
        data.put("goods_id","1")

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/portal_post/get_web_config", data)
        return requestBean!!
    }

    override fun getGoodsInfo(user_id:String ,goods_id:String): RequestBean {

        val data = TreeMap<String, String>()
        data.put("goods_id",goods_id)
        data.put("user_id",user_id)

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/goods/get_goods_info", data)
        return requestBean!!
    }

    /**
     * Both keys are sent unconditionally, including empty values.
     */
    override fun categoryQueryList(cat_id: String, supplier_id: String): RequestBean {
        val data = TreeMap<String, String>()
        data["cat_id"] = cat_id
        data["supplier_id"] = supplier_id

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=category/query", data)
        return requestBean!!
    }


    /**
     * Every filter is optional and dropped when empty. A call with all-empty arguments sends only
     * the constant parameters. sort and order come in a different order from the map's keys, which
     * has no effect in a sorted map.
     */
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
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(cat_id)){
            data["cat_id"] = cat_id
        }
        if(!TextUtils.isEmpty(supplier_id)){
            data["supplier_id"] = supplier_id
        }
        if(!TextUtils.isEmpty(brand)){
            data["brand"] = brand
        }
        if(!TextUtils.isEmpty(min)){
            data["min"] = min
        }
        if(!TextUtils.isEmpty(max)){
            data["max"] = max
        }
        if(!TextUtils.isEmpty(size)){
            data["size"] = size
        }
        if(!TextUtils.isEmpty(page)){
            data["page"] = page
        }
        if(!TextUtils.isEmpty(order)){
            data["order"] = order
        }
        if(!TextUtils.isEmpty(sort)){
            data["sort"] = sort
        }
        if(!TextUtils.isEmpty(filter)){
            data["filter"] = filter
        }
        if(!TextUtils.isEmpty(keywords)){
            data["keywords"] = keywords
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=goods/query", data)
        return requestBean!!
    }

    /**
     * This has the same inputs as getGoodsInfo but a different endpoint. Here both keys are
     * optional, while getGoodsInfo always sends them.
     */
    override fun goodsDetailInfo(user_id: String, goods_id: String): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(goods_id)) {
            data["goods_id"] = goods_id
        }
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=goods/getGoodsInfo", data)
        return requestBean!!
    }

    override fun goodsCommentList(
        goods_id: String,
        user_id: String,
        page_size: String,
        page: String,
        c_tag: String,
        type: String
    ): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(goods_id)) {
            data["goods_id"] = goods_id
        }
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }
        if(!TextUtils.isEmpty(page_size)) {
            data["page_size"] = page_size
        }
        if(!TextUtils.isEmpty(page)) {
            data["page"] = page
        }
        if(!TextUtils.isEmpty(c_tag)) {
            data["c_tag"] = c_tag
        }
        if(!TextUtils.isEmpty(type)) {
            data["type"] = type
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=goods/getGoodsComment", data)
        return requestBean!!
    }

    override fun submitProductPost(user_id: String, goods: String): RequestBean {

        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }
        if(!TextUtils.isEmpty(goods)) {
            data["goods"] = goods
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=cart/addToCart", data)
        return requestBean!!
    }


    /**
     * Same URL as the two-argument overload, but with no user or city, so only the constant
     * parameters are sent.
     */
    override fun searchGood(): RequestBean {
        val data = TreeMap<String, String>()

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/record_search/get_search_list", data)
        return requestBean!!
    }

    override fun searchGood(user_id: String, city_id: String): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }

        if(!TextUtils.isEmpty(city_id)) {
            data["city_id"] = city_id
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/record_search/get_search_list", data)
        return requestBean!!
    }


    override fun getGoodsPrice(
        user_id: String,
        goods_id: String,
        number: String,
        attr_id: String
    ): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }
        if(!TextUtils.isEmpty(goods_id)) {
            data["goods_id"] = goods_id
        }
        if(!TextUtils.isEmpty(number)) {
            data["number"] = number
        }
        if(!TextUtils.isEmpty(attr_id)) {
            data["attr_id"] = attr_id
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=goods/getGoodsPrice", data)
        return requestBean!!
    }

    /**
     * goods_id is sent under the key collect_id. This overload never sends type.
     */
    override fun addCollect(user_id: String, goods_id: String): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }
        if(!TextUtils.isEmpty(goods_id)) {
            data["collect_id"] = goods_id
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/collection/do_collection", data)
        return requestBean!!
    }

    /**
     * Same as the two-argument addCollect, plus type, which is sent only when non-empty.
     */
    override fun addCollect(user_id: String, goods_id: String, type: String): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }
        if(!TextUtils.isEmpty(goods_id)) {
            data["collect_id"] = goods_id
        }
        if(!TextUtils.isEmpty(type)) {
            data["type"] = type
        }
        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/collection/do_collection", data)
        return requestBean!!
    }

}
