package com.prinedor.variousoddities.block.hive;

/** Marks a block as part of a hive's body (creep, solid), which rifts count towards their volume */
public interface IHiveBlock
{
}
