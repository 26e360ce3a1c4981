/*
 * Empty class: declares no fields or methods.
 */
package com.soltabex.iranshao.entities;

public class StatisticDay {
}
