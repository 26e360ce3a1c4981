package com.soltabex.iranshao.entities;

public class SearchHome {
    /**
     * races : 10550566,赛事
     * articles : 851507,文章
     * diaries : 2730548,日记
     * athletes : 1949511,运动员
     * all : 16081132,总共的数量
     */
    public String races;
    /**
     * The counts arrive as numeric strings and are kept as String. The class defines no toString.
     */
    public String articles;
    public String diaries;
    public String athletes;
    public String all;
}
