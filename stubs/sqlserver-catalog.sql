-- Stand-in for SQL Server's catalog on MariaDB, for SqlServerDataBaseProvider's given SQL, which the
-- provider runs under sql_mode=MSSQL: sys.tables, sys.columns, sys.foreign_keys,
-- sys.foreign_key_columns and SCHEMA_NAME(id), computed from information_schema. A MariaDB database
-- plays a SQL Server schema; an object's id is its qualified name, a schema's id is its name.
-- Load it into the database the provider connects to (SCHEMA_NAME is created there); the sys views
-- are shared and show what the caller may see. Running it again changes nothing.

CREATE OR REPLACE ALGORITHM = TEMPTABLE SQL SECURITY INVOKER VIEW sys.tables AS
  SELECT CONCAT(TABLE_SCHEMA, '.', TABLE_NAME) AS object_id, TABLE_NAME AS name, TABLE_SCHEMA AS schema_id
  FROM information_schema.TABLES
  WHERE TABLE_TYPE = 'BASE TABLE';

CREATE OR REPLACE ALGORITHM = TEMPTABLE SQL SECURITY INVOKER VIEW sys.columns AS
  SELECT CONCAT(TABLE_SCHEMA, '.', TABLE_NAME) AS object_id, COLUMN_NAME AS name, ORDINAL_POSITION AS column_id
  FROM information_schema.COLUMNS;

CREATE OR REPLACE ALGORITHM = TEMPTABLE SQL SECURITY INVOKER VIEW sys.foreign_keys AS
  SELECT CONCAT(CONSTRAINT_SCHEMA, '.', TABLE_NAME, '.', CONSTRAINT_NAME) AS object_id, CONSTRAINT_NAME AS name,
         CONCAT(CONSTRAINT_SCHEMA, '.', TABLE_NAME) AS parent_object_id,
         CONCAT(UNIQUE_CONSTRAINT_SCHEMA, '.', REFERENCED_TABLE_NAME) AS referenced_object_id
  FROM information_schema.REFERENTIAL_CONSTRAINTS;

CREATE OR REPLACE ALGORITHM = TEMPTABLE SQL SECURITY INVOKER VIEW sys.foreign_key_columns AS
  SELECT CONCAT(k.CONSTRAINT_SCHEMA, '.', k.TABLE_NAME, '.', k.CONSTRAINT_NAME) AS constraint_object_id,
         k.ORDINAL_POSITION AS constraint_column_id,
         CONCAT(k.TABLE_SCHEMA, '.', k.TABLE_NAME) AS parent_object_id, p.ORDINAL_POSITION AS parent_column_id,
         CONCAT(k.REFERENCED_TABLE_SCHEMA, '.', k.REFERENCED_TABLE_NAME) AS referenced_object_id, r.ORDINAL_POSITION AS referenced_column_id
  FROM information_schema.KEY_COLUMN_USAGE k
  JOIN information_schema.COLUMNS p
    ON p.TABLE_SCHEMA = k.TABLE_SCHEMA AND p.TABLE_NAME = k.TABLE_NAME AND p.COLUMN_NAME = k.COLUMN_NAME
  JOIN information_schema.COLUMNS r
    ON r.TABLE_SCHEMA = k.REFERENCED_TABLE_SCHEMA AND r.TABLE_NAME = k.REFERENCED_TABLE_NAME AND r.COLUMN_NAME = k.REFERENCED_COLUMN_NAME
  WHERE k.REFERENCED_TABLE_NAME IS NOT NULL;

-- The schema's name for its id; NULL for an unknown id, as in SQL Server.
CREATE OR REPLACE FUNCTION SCHEMA_NAME(id VARCHAR(64)) RETURNS VARCHAR(64) READS SQL DATA
  RETURN (SELECT SCHEMA_NAME FROM information_schema.SCHEMATA WHERE SCHEMA_NAME = id);
