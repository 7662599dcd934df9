package com.selrelio.gdxgame.gameLogic.scene;

/**
 * Result record of one PK match: both sides' score and length, opponent name and head, reward, and
 * a month/day/hour/min/second stamp stored as given, with no range check.
 */
public class PkInformation
{
    private String opName; //对手姓名
    private boolean isWin;// 是否胜利
    private int opScore; //对手得分
    private int winRward; //奖励

    private boolean isResult; //是否已出结果
    private int myScore; //我方得分
    private int opLength; //对手长度
    private int myLength; //我方长度
    private int headId; //头像

    private int month;
    private int day;
    private int hour;
    private int min;
    private int second;

    private int waitTime;

    /**
     * Argument order differs from field order: opLength comes before headId, and winRward after
     * it. Most arguments are ints, so a swapped pair still compiles and stores the wrong value.
     */
    public PkInformation(String opName, boolean isWin, int opScore,
                         int opLength, int headId, int winRward,boolean isResult,
                         int myScore, int myLength, int month, int day, int hour, int min,
                         int second,int waitTime)
    {
        super();
        this.opName = opName;
        this.isWin = isWin;
        this.opScore = opScore;
        this.opLength = opLength;
        this.headId = headId;
        this.winRward = winRward;

        this.isResult = isResult;
        this.myScore = myScore;
        this.myLength = myLength;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.second = second;

        this.waitTime = waitTime;
    }

    public int getDay()
    {
        return day;
    }

    public int getHeadId()
    {
        return headId;
    }

    public int getHour()
    {
        return hour;
    }

    public int getMin()
    {
        return min;
    }

    public int getMonth()
    {
        return month;
    }

    public int getMyLength()
    {
        return myLength;
    }


    public int getMyScore()
    {
        return myScore;
    }

    public int getOpLength()
    {
        return opLength;
    }

    public String getOpName()
    {
        return opName;
    }

    public int getOpScore()
    {
        return opScore;
    }

    public int getSecond()
    {
        return second;
    }

    public int getWaitTime()
    {
        return waitTime;
    }

    public int getWinRward()
    {
        return winRward;
    }

    /**
     * The accessors for isResult and isWin are named isResult/setResult and isWin/setWin, with no
     * extra "Is".
     */
    public boolean isResult()
    {
        return isResult;
    }

    public boolean isWin()
    {
        return isWin;
    }

    public void setDay(int day)
    {
        this.day = day;
    }

    public void setHeadId(int headId)
    {
        this.headId = headId;
    }

    public void setHour(int hour)
    {
        this.hour = hour;
    }

    public void setMin(int min)
    {
        this.min = min;
    }

    public void setMonth(int month)
    {
        this.month = month;
    }

    public void setMyLength(int myLength)
    {
        this.myLength = myLength;
    }

    public void setMyScore(int myScore)
    {
        this.myScore = myScore;
    }

    public void setOpLength(int opLength)
    {
        this.opLength = opLength;
    }

    public void setOpName(String opName)
    {
        this.opName = opName;
    }

    public void setOpScore(int opScore)
    {
        this.opScore = opScore;
    }

    public void setResult(boolean isResult)
    {
        this.isResult = isResult;
    }

    public void setSecond(int second)
    {
        this.second = second;
    }

    public void setWaitTime(int waitTime)
    {
        this.waitTime = waitTime;
    }

    public void setWin(boolean isWin)
    {
        this.isWin = isWin;
    }

    public void setWinRward(int winRward)
    {
        this.winRward = winRward;
    }


}
