/*
 * Result model that EmailSignUpPresenter parses from the email sign-up reply.
 */
package com.lorlavik.module.user.entity;

/**
 * Email注册结果
 */
public class EmailSignUpEntity {
    public String email;
    public String landingPage;
}
