package com.melridor.jiakao.rxbus.event;

/**
 * 单项练习 event 类型
 */
public class QuestionEvent {
}
