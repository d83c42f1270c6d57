package com.example.yinleme.wannianli.base;

/**
 * Base of every presenter. Screens without presenter logic of their own use it as it is.
 */
public class BasePresent {

    public BasePresent() {
    }
}
