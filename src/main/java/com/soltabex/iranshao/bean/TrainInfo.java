/*
 * Declares an empty class with no fields or methods.
 */
package com.soltabex.iranshao.bean;

public class TrainInfo {
}
