/*
 * Builds fixed option lists: region names, experience levels as plain labels or as code-label
 * pairs, and home-visit service types. Each call returns a new mutable list, so a caller may
 * change its copy without affecting later calls. The experience lists share one order, so a
 * position in either list names the same level.
 */
package com.bradano.common.utils

import com.bradano.common.bean.ExperienceBean
import com.bradano.common.bean.MassagistVisitingServiceTypeItemBean

object DataConstant {

    //获取籍贯
    fun getBirthplaceList(): MutableList<String> {
        // Returns 31 region names in a fixed order, with no codes attached.
        return arrayListOf<String>().apply {
            add("安徽省")
            add("北京")
            add("重庆")
            add("福建省")
            add("甘肃省")
            add("广东省")
            add("广西壮族自治区")
            add("贵州省")
            add("海南省")
            add("河北省")
            add("河南省")
            add("黑龙江省")
            add("湖北省")
            add("湖南省")
            add("吉林省")
            add("江苏省")
            add("江西省")
            add("辽宁省")
            add("内蒙古自治区")
            add("宁夏回族自治区")
            add("青海省")
            add("山东省")
            add("山西省")
            add("陕西省")
            add("上海")
            add("四川省")
            add("天津")
            add("西藏自治区")
            add("新疆维吾尔自治区")
            add("云南省")
            add("浙江省")

        }
    }
    //按摩工经验
    fun getExperienceStringList(): MutableList<String> {
        // Holds the same labels in the same order as getExperienceList, so a picked index maps to
        // the bean at that index.
        return arrayListOf<String>().apply {
            add("无经验")
            add("一年经验")
            add("两年经验")
            add("三年经验")
            add("四年经验")
            add("五年以上")
        }
    }
    //按摩工经验
    fun getExperienceList(): MutableList<ExperienceBean> {
        return arrayListOf<ExperienceBean>().apply {
            // Codes run from 0 to 5, and each equals its entry's index in this list.
            add(ExperienceBean("0","无经验"))
            add(ExperienceBean("1","一年经验"))
            add(ExperienceBean("2","两年经验"))
            add(ExperienceBean("3","三年经验"))
            add(ExperienceBean("4","四年经验"))
            add(ExperienceBean("5","五年以上"))
        }
    }

    /**
     * 服务类型 -- 上门服务
     */
    fun getVisitingServiceTypeList(): MutableList<MassagistVisitingServiceTypeItemBean> {
        val mVisitingServiceTypeList : MutableList<MassagistVisitingServiceTypeItemBean> = arrayListOf()
        // Service type codes start at 1, not 0, so a code here is one more than its list index.
        mVisitingServiceTypeList.add(MassagistVisitingServiceTypeItemBean("1","酒店和住宅"))
        mVisitingServiceTypeList.add(MassagistVisitingServiceTypeItemBean("2","只接酒店单"))
        mVisitingServiceTypeList.add(MassagistVisitingServiceTypeItemBean("3","只接住宅单"))
        return mVisitingServiceTypeList
    }
}
