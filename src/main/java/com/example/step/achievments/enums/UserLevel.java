package com.example.step.achievments.enums;

/** The user's level by total steps; the constant names are the level keys ("L1" .. "L20"). */
public enum UserLevel {
    L1, L2, L3, L4, L5, L6, L7, L8, L9, L10, L11, L12, L13, L14, L15, L16, L17, L18, L19, L20
}
