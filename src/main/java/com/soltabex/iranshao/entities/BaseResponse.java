/*
 * Result envelope whose success is kept as a String, matching the quoted "false" in the sample
 * above; several response classes extend it.
 */
package com.soltabex.iranshao.entities;

public class BaseResponse {
/*

{"success":"false","error":"badly args {:email=>[\"has already been taken\"]}"}

*/

    public String success;
    public String error;
    @Override
    public String toString() {
        return "BaseResponse{" +
                "success='" + success + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
