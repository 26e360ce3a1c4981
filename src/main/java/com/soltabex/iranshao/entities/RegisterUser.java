/*
 * Personal and entry details for one race registrant, with myself marking whether the entry is the
 * account holder.
 */
package com.soltabex.iranshao.entities;

import java.io.Serializable;

/**
 * Serializable with no declared version id, so adding or removing fields changes the default id
 * and stops older serialized forms from loading.
 */
public class RegisterUser implements Serializable {

    public boolean myself;
    public String email;
    public String id;
    public String phone_number;
    public String certificate_number;
    public String name;
    public String passport_first_name;
    public String passport_last_name;
    public String passport_no;
    public String gender;
    public String blood_type;
    public String birth_date;
    public String nationality;
    public String wechat;
    public String region_id;
    public String address;
    public String emergency_contact_name;
    public String emergency_contact_phone_number;
    public String tshirt_size;

    @Override
    public String toString() {
        // Prints every field, including contact, passport and emergency details, in full.
        return "RegisterUser{" +
                "myself=" + myself +
                ", email='" + email + '\'' +
                ", id='" + id + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", certificate_number='" + certificate_number + '\'' +
                ", name='" + name + '\'' +
                ", passport_first_name='" + passport_first_name + '\'' +
                ", passport_last_name='" + passport_last_name + '\'' +
                ", passport_no='" + passport_no + '\'' +
                ", gender='" + gender + '\'' +
                ", blood_type='" + blood_type + '\'' +
                ", birth_date='" + birth_date + '\'' +
                ", nationality='" + nationality + '\'' +
                ", wechat='" + wechat + '\'' +
                ", region_id='" + region_id + '\'' +
                ", address='" + address + '\'' +
                ", emergency_contact_name='" + emergency_contact_name + '\'' +
                ", emergency_contact_phone_number='" + emergency_contact_phone_number + '\'' +
                ", tshirt_size='" + tshirt_size + '\'' +
                '}';
    }
}
