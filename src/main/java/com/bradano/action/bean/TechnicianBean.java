/*
 * Holds one technician's profile, location, pricing, service and scheduling values as plain fields
 * with getters and setters. Two nested value classes are included: TrafficTypeListsBean pairs an
 * int value with a text label, and Album holds a list of image strings with one video string. The
 * only defaults are isChoose starting false and the selected service time and date starting as
 * empty strings. Every other int field reads 0 and every other object field reads null until set.
 * Nothing here validates or converts values. List getters return the stored list itself, so
 * changes made through them reach this object.
 */
package com.bradano.action.bean;

import java.util.List;

public class TechnicianBean {

    private int massage_id;
    private String headimg;
    private int sex;
    private String desc;
    private String birthplace;
    private int experience;
    private int status;
    private String status_name;
    private String type_name;
    private int pv;
    /**
     * Distance is kept as text rather than a number, with no formatting or units applied here.
     */
    private String distance;
    private int order_count;
    private String total_rank;
    /**
     * Coordinates are Strings, so any arithmetic needs a parse by the caller. They are set and
     * read independently of the real_latitude and real_longitude pair declared further down.
     */
    private String longitude;
    private String latitude;
    private int total_comment;
    private int is_collect;
    private String start_price;
    private String traffic_type_txt;
    private int age;
    private String mobile;
    private int traffic_type;
    private int max_order_distance;
    private String name;
    /**
     * A selection flag that stays false until setChoose(true) is called. The accessors follow the
     * boolean bean style, isChoose and setChoose, rather than getIsChoose.
     */
    private boolean isChoose = false;
    private List<IdentBean> ident;
    private List<ServiceBean> list;
    private String address;
    /**
     * Elements are ServiceTime, a separate type from ServiceTimeDay in this package.
     */
    private List<ServiceTime> service_time_list ;
    /**
     * Both start as empty strings, so a technician with no chosen slot reads as "" until a date
     * and time are stored. Passing null to the setters makes the getters return null.
     */
    private String sel_service_time = "";
    private String sel_service_date = "";
    private String goods_numbers;
    /**
     * Photos use IdentBean, the same element type as ident, but the two lists are stored and read
     * separately.
     */
    private List<IdentBean> photo;
    private String supplier_name;
    private int supplier_id;
    private String mass_num;
    private String sign_time;
    private String is_sign;
    private String similar_num;
    private int skill_ident_val;
    private String city_id;
    private String city_name;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * These accessors serve the real_* fields declared below them. Declaration order does not
     * matter in Java, so they behave like the others.
     */
    public String getReal_latitude() {
        return real_latitude;
    }

    public void setReal_latitude(String real_latitude) {
        this.real_latitude = real_latitude;
    }

    public String getReal_longitude() {
        return real_longitude;
    }

    public void setReal_longitude(String real_longitude) {
        this.real_longitude = real_longitude;
    }

    public String getReal_address() {
        return real_address;
    }

    public void setReal_address(String real_address) {
        this.real_address = real_address;
    }

    /**
     * A second set of location values kept apart from latitude, longitude and address. Updating
     * one set leaves the other untouched.
     */
    private String real_latitude;
    private String real_longitude;
    private String real_address;
    /**
     * Null until setAlbum is called, so callers must check it before reading images or video.
     */
    private Album album;

    /**
     * This is a String rather than a boolean, so any test on it has to compare text.
     */
    private String has_album;
    private int show;
    private String show_name;
    private String register_type;
    private String is_set_time;
    private int service_type;
    private int authenticate;
    private String skill_name;
    private String authenticate_image;
    /**
     * Elements are boxed Integers, so a null element would throw when unboxed into an int.
     */
    private List<Integer> distances_lists ;
    /**
     * Each entry pairs an int value with display text. Nothing in this class keeps these entries
     * in step with the single traffic_type and traffic_type_txt fields.
     */
    private List<TrafficTypeListsBean> traffic_type_lists ;

    public String getHas_album() {
        return has_album;
    }

    public void setHas_album(String has_album) {
        this.has_album = has_album;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getRegister_type() {
        return register_type;
    }

    public void setRegister_type(String register_type) {
        this.register_type = register_type;
    }

    public String getIs_set_time() {
        return is_set_time;
    }

    public void setIs_set_time(String is_set_time) {
        this.is_set_time = is_set_time;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public int getAuthenticate() {
        return authenticate;
    }

    public void setAuthenticate(int authenticate) {
        this.authenticate = authenticate;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    public int getSkill_ident_val() {
        return skill_ident_val;
    }

    public void setSkill_ident_val(int skill_ident_val) {
        this.skill_ident_val = skill_ident_val;
    }

    public String getSimilar_num() {
        return similar_num;
    }

    public void setSimilar_num(String similar_num) {
        this.similar_num = similar_num;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public String getMass_num() {
        return mass_num;
    }

    public void setMass_num(String mass_num) {
        this.mass_num = mass_num;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public List<IdentBean> getPhoto() {
        return photo;
    }

    public void setPhoto(List<IdentBean> photo) {
        this.photo = photo;
    }

    public String getGoods_numbers() {
        return goods_numbers;
    }

    public void setGoods_numbers(String goods_numbers) {
        this.goods_numbers = goods_numbers;
    }

    public String getSel_service_time() {
        return sel_service_time;
    }

    public void setSel_service_time(String sel_service_time) {
        this.sel_service_time = sel_service_time;
    }

    public String getSel_service_date() {
        return sel_service_date;
    }

    public void setSel_service_date(String sel_service_date) {
        this.sel_service_date = sel_service_date;
    }

    public List<ServiceTime> getService_time_list() {
        return service_time_list;
    }

    public void setService_time_list(List<ServiceTime> service_time_list) {
        this.service_time_list = service_time_list;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<IdentBean> getIdent() {
        return ident;
    }

    public void setIdent(List<IdentBean> ident) {
        this.ident = ident;
    }

    public List<ServiceBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getList.
     */
    public void setList(List<ServiceBean> list) {
        this.list = list;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * The parameter is named choose, so isChoose is written without a this. prefix.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMassage_id(int massage_id) {
        this.massage_id = massage_id;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public void setTotal_rank(String total_rank) {
        this.total_rank = total_rank;
    }

    public int getMassage_id() {
        return massage_id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getSex() {
        return sex;
    }

    public String getDesc() {
        return desc;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public int getExperience() {
        return experience;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getType_name() {
        return type_name;
    }

    public int getPv() {
        return pv;
    }

    public String getDistance() {
        return distance;
    }

    public int getOrder_count() {
        return order_count;
    }

    public String getTotal_rank() {
        return total_rank;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setTotal_comment(int total_comment) {
        this.total_comment = total_comment;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getTotal_comment() {
        return total_comment;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getTraffic_type_txt() {
        return traffic_type_txt;
    }

    public void setTraffic_type_txt(String traffic_type_txt) {
        this.traffic_type_txt = traffic_type_txt;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMax_order_distance() {
        return max_order_distance;
    }

    public void setMax_order_distance(int max_order_distance) {
        this.max_order_distance = max_order_distance;
    }

    public int getTraffic_type() {
        return traffic_type;
    }

    public void setTraffic_type(int traffic_type) {
        this.traffic_type = traffic_type;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public String getAuthenticate_image() {
        return authenticate_image;
    }

    public void setAuthenticate_image(String authenticate_image) {
        this.authenticate_image = authenticate_image;
    }

    public List<Integer> getDistances_lists() {
        return distances_lists;
    }

    public void setDistances_lists(List<Integer> distances_lists) {
        this.distances_lists = distances_lists;
    }

    public List<TrafficTypeListsBean> getTraffic_type_lists() {
        return traffic_type_lists;
    }

    public void setTraffic_type_lists(List<TrafficTypeListsBean> traffic_type_lists) {
        this.traffic_type_lists = traffic_type_lists;
    }

    /**
     * Value defaults to 0 and text to null until set.
     */
    public static class TrafficTypeListsBean {

        private int value;
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * The images list is stored as passed and returned as stored, so changes made through
     * getImages alter this album.
     */
    public static class Album{
        private List<String> images;
        private String video;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
