/*
 * Declares an empty class with no members.
 */
package com.selrelio.gdxgame.gameLogic;

public class GDialog {
}
