package com.valmefen.yun.entity;

/**
 * FMEntity 的 "Data" 列表中的一项
 */
public class FMChannel {
}
