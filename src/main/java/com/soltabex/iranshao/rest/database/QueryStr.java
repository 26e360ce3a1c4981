package com.soltabex.iranshao.rest.database;

public class QueryStr {

    /**
     * 查询所有草稿
     * @return Query All Str
     */
    public static String queryAllDraft(){
        return "SELECT * FROM postview";
    }

    /**
     * 去除加载的条数所有
     * @param n 加载的条数
     * @return
     */
    public static String queryAll(int n){
        // n is concatenated straight into the statement, so for n = 20 the result is "SELECT *
        // FROM postview limit 20".
        return "SELECT * FROM postview limit "+n;
    }

    /**
     * 查询详细草稿 where
     * @return
     */
    public static String queryDraftItemWhere(){
        return "id = ?";
    }
}
