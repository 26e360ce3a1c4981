package com.soltabex.iranshao.base;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base of the app's fragments: a support fragment whose lifecycle Rx streams can be bound to.
 */
public class BaseFragment extends RxFragment {
}
