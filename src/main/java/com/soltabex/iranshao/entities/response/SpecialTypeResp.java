/*
 * Extends BaseResp with a list of NewsType entries held in app_subjects.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.NewsType;

import java.util.ArrayList;

public class SpecialTypeResp extends BaseResp {
    public ArrayList<NewsType> app_subjects;
}
