package com.draletia.vvic.printer;

/**
 * 打印机指令类型：ESC 为票据指令，TSC 为标签（TSPL）指令
 */
public enum PrinterType {
    ESC,
    TSC
}
