/*
 * Declares an interface with no methods or constants.
 */
package com.soltabex.iranshao;

public interface UseCases {

}
