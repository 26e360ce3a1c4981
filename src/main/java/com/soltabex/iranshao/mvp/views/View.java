/*
 * Declares no methods; every view interface here extends it as a common marker type.
 */
package com.soltabex.iranshao.mvp.views;

public interface View {
}
