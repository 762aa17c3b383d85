-- Stand-in for Oracle's data dictionary on PostgreSQL, for OracleDataBaseProvider's given SQL:
-- ALL_USERS, ALL_CATALOG, ALL_TAB_COLUMNS, ALL_CONSTRAINTS, ALL_CONS_COLUMNS, DUAL and
-- SYS_CONTEXT('USERENV', 'CURRENT_SCHEMA'), computed from PostgreSQL's catalog, its own schemas
-- (pg_*, information_schema) left out. A schema plays an Oracle user. The views live in schema sys,
-- last on the database's search path; like Oracle's dictionary, they show sys's own objects under
-- owner SYS, named in capitals, and ALL_USERS marks SYS as ORACLE_MAINTAINED, so the provider's
-- listings leave the stand-in out. Load with psql; -v pre12c=1 gives ALL_USERS without
-- ORACLE_MAINTAINED, as Oracle had it before 12c. Running it again changes nothing.

CREATE SCHEMA IF NOT EXISTS sys;
ALTER DATABASE :"DBNAME" SET search_path = "$user", public, sys;

-- A name as the dictionary shows it: the stand-in's own in capitals.
CREATE OR REPLACE FUNCTION sys.ora_name(schema_name name, object_name name) RETURNS text
  LANGUAGE sql IMMUTABLE AS $$ SELECT CASE WHEN schema_name = 'sys' THEN upper(object_name) ELSE object_name END $$;

\if :{?pre12c}
CREATE OR REPLACE VIEW sys.all_users AS
  SELECT sys.ora_name(nspname, nspname) AS username, oid::int AS user_id
  FROM pg_namespace WHERE nspname !~ '^(pg_|information_schema$)';
\else
CREATE OR REPLACE VIEW sys.all_users AS
  SELECT sys.ora_name(nspname, nspname) AS username, oid::int AS user_id,
         CASE WHEN nspname = 'sys' THEN 'Y' ELSE 'N' END AS oracle_maintained
  FROM pg_namespace WHERE nspname !~ '^(pg_|information_schema$)';
\endif

CREATE OR REPLACE VIEW sys.all_catalog AS
  SELECT sys.ora_name(n.nspname, n.nspname) AS owner, sys.ora_name(n.nspname, c.relname) AS table_name,
         CASE WHEN c.relkind IN ('v', 'm') THEN 'VIEW' WHEN c.relkind = 'S' THEN 'SEQUENCE' ELSE 'TABLE' END AS table_type
  FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace
  WHERE c.relkind IN ('r', 'p', 'f', 'v', 'm', 'S') AND n.nspname !~ '^(pg_|information_schema$)';

DROP VIEW IF EXISTS sys.all_tab_columns;
CREATE VIEW sys.all_tab_columns AS
  SELECT sys.ora_name(table_schema, table_schema) AS owner, sys.ora_name(table_schema, table_name) AS table_name,
         sys.ora_name(table_schema, column_name) AS column_name,
         CASE WHEN data_type IN ('smallint', 'integer', 'bigint', 'numeric') THEN 'NUMBER'
              WHEN data_type = 'character varying' THEN 'VARCHAR2'
              WHEN data_type = 'character' THEN 'CHAR'
              WHEN data_type = 'text' THEN 'CLOB'
              WHEN data_type = 'real' THEN 'BINARY_FLOAT'
              WHEN data_type = 'double precision' THEN 'BINARY_DOUBLE'
              WHEN data_type = 'bytea' THEN 'BLOB'
              WHEN data_type = 'xml' THEN 'XMLTYPE'
              WHEN data_type = 'interval' THEN 'INTERVAL DAY(2) TO SECOND(6)'
              WHEN data_type LIKE 'timestamp%' THEN 'TIMESTAMP(' || datetime_precision || ')'
                || CASE WHEN data_type LIKE '%with time zone' THEN ' WITH TIME ZONE' ELSE '' END
              ELSE upper(data_type) END AS data_type,
         CASE WHEN numeric_precision_radix = 10 THEN numeric_precision::int END AS data_precision,
         numeric_scale::int AS data_scale, ordinal_position::int AS column_id,
         coalesce(character_maximum_length, 0) AS char_length
  FROM information_schema.columns
  WHERE table_schema !~ '^(pg_|information_schema$)';

CREATE OR REPLACE VIEW sys.all_constraints AS
  SELECT sys.ora_name(n.nspname, n.nspname) AS owner, sys.ora_name(n.nspname, k.conname) AS constraint_name,
         CASE WHEN k.contype = 'f' THEN 'R' ELSE upper(k.contype::text) END AS constraint_type,
         sys.ora_name(n.nspname, c.relname) AS table_name,
         sys.ora_name(rn.nspname, rn.nspname) AS r_owner, sys.ora_name(rn.nspname, r.conname) AS r_constraint_name
  FROM pg_constraint k
  JOIN pg_namespace n ON n.oid = k.connamespace
  JOIN pg_class c ON c.oid = k.conrelid
  LEFT JOIN pg_constraint r ON k.contype = 'f' AND r.conrelid = k.confrelid AND r.conindid = k.conindid AND r.contype IN ('p', 'u')
  LEFT JOIN pg_namespace rn ON rn.oid = r.connamespace
  WHERE n.nspname !~ '^(pg_|information_schema$)';

CREATE OR REPLACE VIEW sys.all_cons_columns AS
  SELECT sys.ora_name(n.nspname, n.nspname) AS owner, sys.ora_name(n.nspname, k.conname) AS constraint_name,
         sys.ora_name(n.nspname, c.relname) AS table_name, sys.ora_name(n.nspname, a.attname) AS column_name,
         u.position::int AS position
  FROM pg_constraint k
  JOIN pg_namespace n ON n.oid = k.connamespace
  JOIN pg_class c ON c.oid = k.conrelid
  CROSS JOIN LATERAL unnest(k.conkey) WITH ORDINALITY AS u(attnum, position)
  JOIN pg_attribute a ON a.attrelid = k.conrelid AND a.attnum = u.attnum
  WHERE n.nspname !~ '^(pg_|information_schema$)';

CREATE OR REPLACE VIEW sys.dual AS SELECT 'X'::varchar(1) AS dummy;

-- Only the USERENV parameter CURRENT_SCHEMA is known: the schema that unqualified names go to.
CREATE OR REPLACE FUNCTION sys.sys_context(namespace text, parameter text) RETURNS text
  LANGUAGE sql STABLE AS $$
    SELECT CASE WHEN upper(namespace) = 'USERENV' AND upper(parameter) = 'CURRENT_SCHEMA' THEN current_schema()::text END
  $$;
