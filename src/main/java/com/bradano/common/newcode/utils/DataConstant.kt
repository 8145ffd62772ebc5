/*
 * Builds the fixed option lists for the technician edit page and for home-visit service types;
 * each call returns a newly filled list, so callers may change it without affecting later calls.
 */
package com.bradano.common.newcode.utils

import com.bradano.common.newcode.bean.ExperienceBean
import com.bradano.common.newcode.bean.MassagistVisitingServiceTypeItemBean

/**
 * 一些本地写好的提供给UI展示的静态数据
 */
object DataConstant {
    /**
     * 技师编辑页面 出生地数据
     */
    fun getBirthplaceList(): List<String> {
        // Holds 31 region names in the order the picker shows them.
        val birthplaceList = arrayListOf<String>()
        birthplaceList.add("安徽省")
        birthplaceList.add("北京")
        birthplaceList.add("重庆")
        birthplaceList.add("福建省")
        birthplaceList.add("甘肃省")
        birthplaceList.add("广东省")
        birthplaceList.add("广西壮族自治区")
        birthplaceList.add("贵州省")
        birthplaceList.add("海南省")
        birthplaceList.add("河北省")
        birthplaceList.add("河南省")
        birthplaceList.add("黑龙江省")
        birthplaceList.add("湖北省")
        birthplaceList.add("湖南省")
        birthplaceList.add("吉林省")
        birthplaceList.add("江苏省")
        birthplaceList.add("江西省")
        birthplaceList.add("辽宁省")
        birthplaceList.add("内蒙古自治区")
        birthplaceList.add("宁夏回族自治区")
        birthplaceList.add("青海省")
        birthplaceList.add("山东省")
        birthplaceList.add("山西省")
        birthplaceList.add("陕西省")
        birthplaceList.add("上海")
        birthplaceList.add("四川省")
        birthplaceList.add("天津")
        birthplaceList.add("西藏自治区")
        birthplaceList.add("新疆维吾尔自治区")
        birthplaceList.add("云南省")
        birthplaceList.add("浙江省")

        return birthplaceList
    }

    /**
     * 技师编辑页面 经验选择数据
     */
    fun getExperienceStringList(): List<String> {
        // The labels line up index by index with getExperienceList, so position i in this list
        // matches the ExperienceBean whose first argument is the string of i.
        val birthplaceList = arrayListOf<String>()
        birthplaceList.add("无经验")
        birthplaceList.add("一年经验")
        birthplaceList.add("两年经验")
        birthplaceList.add("三年经验")
        birthplaceList.add("四年经验")
        birthplaceList.add("五年以上")

        return birthplaceList
    }

    /**
     * 技师编辑页面 经验选择数据
     */
    fun getExperienceList(): List<ExperienceBean> {
        val birthplaceList = arrayListOf<ExperienceBean>()
        // The first argument runs from "0" to "5" and equals the list index; the last entry covers
        // five or more years.
        birthplaceList.add(ExperienceBean("0", "无经验"))
        birthplaceList.add(ExperienceBean("1", "一年经验"))
        birthplaceList.add(ExperienceBean("2", "两年经验"))
        birthplaceList.add(ExperienceBean("3", "三年经验"))
        birthplaceList.add(ExperienceBean("4", "四年经验"))
        birthplaceList.add(ExperienceBean("5", "五年以上"))

        return birthplaceList
    }

    /**
     * 上门服务 服务类型 数据
     */
    fun getVisitingServiceTypeList(): List<MassagistVisitingServiceTypeItemBean> {
        val visitingServiceTypeList = arrayListOf<MassagistVisitingServiceTypeItemBean>()
        // There are three entries, with first arguments "1" to "3"; unlike the experience list
        // these start at 1, so each list index is one less than that value.
        visitingServiceTypeList.add(MassagistVisitingServiceTypeItemBean("1", "酒店和住宅"))
        visitingServiceTypeList.add(MassagistVisitingServiceTypeItemBean("2", "只接酒店单"))
        visitingServiceTypeList.add(MassagistVisitingServiceTypeItemBean("3", "只接住宅单"))

        return visitingServiceTypeList
    }
}
