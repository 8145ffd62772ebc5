/*
 * Holds one supplier's details as plain fields with getters and setters. The only logic is in two
 * getters that turn a null or empty value into an empty string. Int fields read 0 and the other
 * String fields read null until set. List setters store the caller's list itself, so later changes
 * to that list show through the getter.
 */
package com.bradano.action.bean;

import android.text.TextUtils;

import java.util.List;

public class ShopDetailBean {
    private int supplier_id;
    private int admin_id;
    private String supplier_name;
    private String contacts_name;
    private String contacts_phone;
    private String intro;
    private String address;
    private String license;
    private String license_id = "";//证照编号
    private String protocol;
    private String cover;
    private String logo;
    private int skill_ident;
    private int supplier_ident;
    private String supplier_remark;
    private String add_time;
    private int delete_time;
    private List<IdentBean> ident;//展示图片列表
    private int object;
    private String business_scope = "";//经营范围
    private String business_time;//营业时间
    private List<ServiceBean> list;
    private String license_name;//证照简称

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSkill_ident(int skill_ident) {
        this.skill_ident = skill_ident;
    }

    public void setSupplier_ident(int supplier_ident) {
        this.supplier_ident = supplier_ident;
    }

    public void setSupplier_remark(String supplier_remark) {
        this.supplier_remark = supplier_remark;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setDelete_time(int delete_time) {
        this.delete_time = delete_time;
    }

    public void setObject(int object) {
        this.object = object;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public String getIntro() {
        return intro;
    }

    public String getAddress() {
        return address;
    }

    public String getLicense() {
        return license;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getCover() {
        return cover;
    }

    public String getLogo() {
        return logo;
    }

    public int getSkill_ident() {
        return skill_ident;
    }

    public int getSupplier_ident() {
        return supplier_ident;
    }

    public String getSupplier_remark() {
        return supplier_remark;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getDelete_time() {
        return delete_time;
    }

    public int getObject() {
        return object;
    }

    public List<IdentBean> getIdent() {
        return ident;
    }

    public void setIdent(List<IdentBean> ident) {
        this.ident = ident;
    }

    public String getLicense_name() {
        return license_name;
    }

    public void setLicense_name(String license_name) {
        this.license_name = license_name;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so this never returns
     * null. After setLicense_id(null) it returns an empty string, while a stored value such as
     * "A1" comes back unchanged.
     */
    public String getLicense_id() {
        return TextUtils.isEmpty(license_id) ? "" : license_id;
    }

    /**
     * Stores the argument as given, null included. The null guard lives only in the getter, so
     * code inside this class that reads the field directly can still see null.
     */
    public void setLicense_id(String license_id) {
        this.license_id = license_id;
    }

    /**
     * Uses the same guard as getLicense_id, so callers can display or concatenate the scope
     * without a null check.
     */
    public String getBusiness_scope() {
        return TextUtils.isEmpty(business_scope) ? "" : business_scope;
    }

    public void setBusiness_scope(String business_scope) {
        this.business_scope = business_scope;
    }

    /**
     * Unlike the licence number and the business scope, this value has no default and no guard, so
     * it returns null when unset.
     */
    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }
}
