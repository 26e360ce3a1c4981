package com.soltabex.iranshao.utils;

import com.soltabex.iranshao.entities.CountryRegion;
import com.soltabex.iranshao.entities.RegisterUser;
import com.soltabex.iranshao.mvp.viewmodels.SettingEditVM;

import java.util.ArrayList;

/**
 * Turns the fields of the sign-up info form into the RegisterUser that the server takes.
 */
public class SignUpDetailHelper {

    /**
     * Each setter copies its field's current value; gender and city are turned from what the form
     * shows into what the server stores.
     */
    public static class Builder {
        private final RegisterUser user = new RegisterUser();

        public Builder name(SettingEditVM vm) {
            user.name = vm.value.get();
            return this;
        }

        public Builder idCard(SettingEditVM vm) {
            user.certificate_number = vm.value.get();
            return this;
        }

        public Builder passportFirstName(SettingEditVM vm) {
            user.passport_first_name = vm.value.get();
            return this;
        }

        public Builder passportLastName(SettingEditVM vm) {
            user.passport_last_name = vm.value.get();
            return this;
        }

        public Builder passportNumber(SettingEditVM vm) {
            user.passport_no = vm.value.get();
            return this;
        }

        public Builder email(SettingEditVM vm) {
            user.email = vm.value.get();
            return this;
        }

        public Builder phone(SettingEditVM vm) {
            user.phone_number = vm.value.get();
            return this;
        }

        public Builder wechat(SettingEditVM vm) {
            user.wechat = vm.value.get();
            return this;
        }

        /**
         * The form shows 男 or 女 (see ViewUtils.getCNgender); the server takes male or female.
         */
        public Builder gender(SettingEditVM vm) {
            String value = vm.value.get();
            user.gender = "男".equals(value) ? "male" : "女".equals(value) ? "female" : value;
            return this;
        }

        public Builder bloodType(SettingEditVM vm) {
            user.blood_type = vm.value.get();
            return this;
        }

        public Builder birthday(SettingEditVM vm) {
            user.birth_date = vm.value.get();
            return this;
        }

        public Builder country(SettingEditVM vm) {
            user.nationality = vm.value.get();
            return this;
        }

        /**
         * The shown "country city [region]" becomes the id of its last part; with no region list
         * loaded yet the id stays unset.
         */
        public Builder city(SettingEditVM vm, ArrayList<CountryRegion> regions) {
            if (regions != null) {
                user.region_id = ViewUtils.getIdfromCityName(regions, vm.value.get());
            }
            return this;
        }

        public Builder address(SettingEditVM vm) {
            user.address = vm.value.get();
            return this;
        }

        public Builder shirtMode(SettingEditVM vm) {
            user.tshirt_size = vm.value.get();
            return this;
        }

        public Builder sosName(SettingEditVM vm) {
            user.emergency_contact_name = vm.value.get();
            return this;
        }

        public Builder sosPhone(SettingEditVM vm) {
            user.emergency_contact_phone_number = vm.value.get();
            return this;
        }

        public Builder isDefaultUser(boolean myself) {
            user.myself = myself;
            return this;
        }

        public RegisterUser build() {
            return user;
        }
    }
}
