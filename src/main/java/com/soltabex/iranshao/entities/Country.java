/*
 * Country entry; the JSON key en_name lands in enName through Gson's SerializedName, while name is
 * declared as a String although the sample sends it as a number or as text.
 */
package com.soltabex.iranshao.entities;

import com.google.gson.annotations.SerializedName;

public class Country {
/*
{"name":1,"en_name":"日本"},{"name":"-1","en_name":"世界"}
*/
public String name;
@SerializedName("en_name")
public String enName;
@Override
    public String toString() {
        return "Country{" +
                "name='" + name + '\'' +
                ", enName='" + enName + '\'' +
                '}';
    }
}
